/*
 * Request-details event that carries the issuer member for the rejection success.
 */
package request.details

import meeting.ui.model.MeetingMemberUiModel

data class ShowRejectionSuccess(
    val issuer: MeetingMemberUiModel,
) : RequestDetailsEvent()
