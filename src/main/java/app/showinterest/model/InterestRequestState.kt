package app.showinterest.model

import meeting.ui.model.MeetingMemberUiModel

/**
 * An interest request as the server left it after a show of interest: its id and status, who sent
 * it and to whom, and whether the user can meet the other member ([isAdded]).
 */
data class InterestRequestState(
    val id: Int?,
    val status: String?,
    val issuer: MeetingMemberUiModel? = null,
    val receiver: MeetingMemberUiModel? = null,
    val isAdded: Boolean? = null,
)
