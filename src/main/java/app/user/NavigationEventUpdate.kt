package app.user

import app.mvi.NavigationMarker
import app.home.OpenEventByEventId
import app.home.OpenEventById
import app.home.OpenMeetingById
import app.home.OpenMeetingByMeetingId
import app.home.OpenMeetingRequestById
import app.home.OpenMeetingRequestByMeetingId
import app.home.OpenThread
import app.home.OpenThreadNavigation
import app.home.OpenUserProfileById
import app.home.OpenUserProfileByUserId
import app.mvi.BaseMviState

/**
 * Builds the navigation state for a home navigation action; [kind] says which action [event] is:
 * 0 meeting, 1 meeting request, 2 event, 3 thread, 4 user profile.
 */
class NavigationEventUpdate(private val event: NavigationMarker, private val kind: Int) : () -> BaseMviState? {
    override fun invoke(): BaseMviState? = when (kind) {
        0 -> OpenMeetingByMeetingId((event as OpenMeetingById).meetingId)
        1 -> OpenMeetingRequestByMeetingId((event as OpenMeetingRequestById).meetingId)
        2 -> OpenEventByEventId((event as OpenEventById).id)
        3 -> OpenThreadNavigation((event as OpenThread).threadId)
        else -> OpenUserProfileByUserId((event as OpenUserProfileById).userId)
    }
}
