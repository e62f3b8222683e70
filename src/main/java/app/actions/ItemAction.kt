package app.actions

import app.navigation2.SessionDetailViewModel
import app.schedule.MeetingRecord
import app.mappers.id
import app.sessiondetail.NavigationEvent

/**
 * A list row's click; [kind] selects what it does with [target] and [item]. Kind 5: a session's
 * speaker opens the speaker's profile.
 */
class ItemAction(val kind: Int, val target: Any?, val item: Any?) : (Any?) -> Unit {

    override fun invoke(clicked: Any?) {
        when (kind) {
            5 -> (target as SessionDetailViewModel).dispatchEvent(NavigationEvent((item as MeetingRecord).id))
        }
    }
}
