package analytics

import android.util.Log
import app.session.SessionManager2

/**
 * The app's event log: tags, coroutine failures and debug lines go to the log under the current
 * session id (no analytics service is reached from here).
 */
class AnalyticsTracker private constructor() {

    fun log(event: String) = Log.d(TAG, "[${SessionManager2.sessionId}] $event")

    /** Logs the screen (or service) the next events come from. */
    fun setScreen(name: String) = log("screen $name")

    companion object {
        private const val TAG = "Analytics"
        val instance = AnalyticsTracker()

        fun d(message: String) = instance.log(message)
        fun tag(tag: String) = instance.log("tag $tag")
        fun logCoroutine(name: String) = instance.log("coroutine $name")
    }
}
