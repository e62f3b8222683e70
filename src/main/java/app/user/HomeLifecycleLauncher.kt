package app.user

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.selderia.techne_summit.modules.home.presentation.HomeActivity

class HomeLifecycleLauncher(
    val activity: HomeActivity,
) : suspend (Sj.y_2) -> Unit {
    override suspend fun invoke(scope: Sj.y_2) {
        val collector = HomeStartCollector(activity)
        // Collection restarts each time the lifecycle reaches CREATED and is cancelled whenever it
        // drops below that state.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED, collector)
    }
}
