/*
 * Details request pairing an Int id with one MeetingMemberUiModel.
 */
package app.agenda3

import meeting.ui.model.MeetingMemberUiModel

data class OpenEditMeeting(
    val id: Int,
    val mate: MeetingMemberUiModel
) : DetailsRequest()
