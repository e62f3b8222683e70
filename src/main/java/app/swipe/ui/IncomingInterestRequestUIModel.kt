package app.swipe.ui

import app.requests.RequestStatus
import meeting.ui.model.MeetingMemberUiModel

data class IncomingInterestRequestUIModel(
    val id: Int? = null,
    val showShimmer: Boolean = false,
    val status: RequestStatus = RequestStatus.Pending,
    val issuer: MeetingMemberUiModel? = null,
    val receiver: MeetingMemberUiModel? = null,
    val currentUserCanMeet: Boolean? = null,
    val onClick: (() -> Unit)? = null,
    val onAccept: (() -> Unit)? = null,
    val onIgnore: (() -> Unit)? = null,
) {

    /**
     * Computed once per instance and kept out of equals and copy; without an id, each copy gets
     * its own identity hash.
     */
    val uniqueId: Int = id ?: System.identityHashCode(this)

    /** The user the request is about: the one who sent it. */
    val user: MeetingMemberUiModel? get() = issuer

    /** The request's key in its paged list. */
    val itemId: Int get() = uniqueId

}
