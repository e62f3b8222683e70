package app.sponsors

import androidx.sqlite.SQLiteConnection
import app.meeting6.MeetingViewModelState

/**
 * Inserts the captured sponsors_table rows through the sponsor DAO's adapter on the given
 * connection (was CapturingLambda case 27).
 */
class SponsorsInsert(
    @JvmField val capturedFirst : Any?,
    @JvmField val capturedSecond : Any?,
) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
                val meetingViewModelState = capturedFirst as MeetingViewModelState
                val all = capturedSecond as ArrayList<*>
                meetingViewModelState.cache.insert(p as SQLiteConnection, all)
                return Unit
    }
}
