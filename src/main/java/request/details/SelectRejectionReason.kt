/*
 * Rejection event that carries the chosen rejection reason.
 */
package request.details

import app.meetings.ZentaDorReasonUiModel

data class SelectRejectionReason(
    val rejectionReason: ZentaDorReasonUiModel,
) : RequestRejectionEvent()
