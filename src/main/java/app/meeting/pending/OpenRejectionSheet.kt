/*
 * Wraps one meeting UI model in an OpenMeetingRequestBase subtype.
 */
package app.meeting.pending

import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel

data class OpenRejectionSheet(val meeting: MeetingUiModel) : OpenMeetingRequestBase()
