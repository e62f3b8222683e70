/*
 * Wraps one chosen reason model in an OpenMeetingDetailsBase subtype.
 */
package app.meeting.pending

import app.meetings.ZentaDorReasonUiModel

data class SelectRejectionReason(val rejectionReason: ZentaDorReasonUiModel) :
    OpenMeetingDetailsBase()
