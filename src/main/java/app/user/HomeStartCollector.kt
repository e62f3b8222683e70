package app.user

import app.flow.ForwardingCollector
import app.handlers.HomeEventCollector
import com.selderia.techne_summit.modules.home.presentation.HomeActivity

class HomeStartCollector(
    val activity: HomeActivity,
) : suspend (Sj.y_2) -> Unit {
    /**
     * Events pass through two ForwardingCollector layers, both with code 22, before reaching
     * HomeEventCollector.
     */
    override suspend fun invoke(scope: Sj.y_2) {
        val flow = (activity.getViewModel() as UserSessionState).events
        val emitter = HomeEventCollector(activity, 2)
        flow.c(ForwardingCollector(ForwardingCollector(emitter, 22), 22))
    }
}
