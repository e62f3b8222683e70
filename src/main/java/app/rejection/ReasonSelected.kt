/*
 * Parcelable RejectionResult whose only value is the chosen ZentaDorReasonUiModel.
 */
package app.rejection

import app.meetings.ZentaDorReasonUiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReasonSelected(
    val reason: ZentaDorReasonUiModel
) : RejectionResult()
