/*
 * Runs HomeStartCollector for the activity through repeatOnLifecycle at CREATED, so it starts each
 * time the lifecycle reaches CREATED and is cancelled when the lifecycle falls below it.
 */
package app.user

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.selderia.techne_summit.modules.home.presentation.HomeActivity

class HomeLifecycleLauncher(
    val activity: HomeActivity,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val collector = HomeStartCollector(activity)
        activity.repeatOnLifecycle(Lifecycle.State.CREATED, collector)
    }
}
