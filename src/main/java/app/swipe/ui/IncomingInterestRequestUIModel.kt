package app.swipe.ui

import app.interest.InterestStatus
import app.interest.InterestStatusDefaults
import meeting.ui.model.MeetingMemberUiModel

internal data class IncomingInterestRequestUIModel(
    val id: Int? = null,
    val showShimmer: Boolean = false,
    val status: InterestStatus = InterestStatusDefaults.DEFAULT,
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

}
