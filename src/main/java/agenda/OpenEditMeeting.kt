/*
 * An agenda intent pairing a meeting id with the member to edit.
 */
package agenda

import meeting.ui.model.MeetingMemberUiModel

data class OpenEditMeeting(
    val id: Int,
    val mate: MeetingMemberUiModel
): AgendaIntent()
