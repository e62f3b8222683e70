/*
 * Hands the events of the activity's view model, which must be a UserSessionState or the cast
 * fails, to that flow's c method as a HomeEventCollector wrapped twice in ForwardingCollector with
 * argument 22.
 */
package app.user

import app.flow.ForwardingCollector
import app.handlers.HomeEventCollector
import com.selderia.techne_summit.modules.home.presentation.HomeActivity

class HomeStartCollector(
    val activity: HomeActivity,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val flow = (activity.getViewModel() as UserSessionState).events
        val emitter = HomeEventCollector(activity, 2)
        flow.c(ForwardingCollector(ForwardingCollector(emitter, 22), 22))
    }
}
