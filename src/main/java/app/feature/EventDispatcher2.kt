/*
 * Turns a two-argument callback into an OnChatIconClicked event, casting the second argument to
 * meeting info and the first to Int.
 */
package app.feature

import userevent.OnChatIconClicked
import app.meeting5.CardMeetingInfo as MeetingInfo

class EventDispatcher2(
    private val owner: SessionsViewModel
) : (Any?, Any?) -> Unit {

    override fun invoke(
        p1: Any?,
        p2: Any?
    ) {
        owner.dispatchEvent(
            OnChatIconClicked(
                p2 as MeetingInfo,
                p1 as Int
            )
        )
    }

}
