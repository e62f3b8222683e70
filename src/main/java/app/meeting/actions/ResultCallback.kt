/*
 * Wraps view-model callbacks as (Any) -> Any functions that forward results to AgendaViewModel as
 * events. In kind 0, a NavResult.Value holding ReasonSelected dispatches SelectRejectionReason and
 * then LoadSlot. Canceled results and Cancelled values do nothing, and anything else throws
 * ErrorHolder(18).
 */
package app.meeting.actions

import com.ramcosta.composedestinations.result.NavResult
import app.meetings.ZentaDorReasonUiModel
import app.rejection.Cancelled
import app.rejection.ReasonSelected
import errors.ErrorHolder
import request.details.LoadSlot
import request.details.SelectRejectionReason

// Kind 0 handles the rejection screen's result, any other kind a selected rejection reason.
class ResultCallback(
    private val viewModel: AgendaViewModel,
    private val kind: Int
) : (Any) -> Any {

    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> {
                val result = value

                if (result is NavResult.Canceled) {
                } else if (result is NavResult.Value<*>) {
                    val throwable = result.value

                    when (throwable) {
                        is ReasonSelected -> {
                            // This order is required, because LoadSlot reads the selected reason
                            // and returns early when it is unset.
                            viewModel.dispatchEvent(SelectRejectionReason(throwable.reason))
                            viewModel.dispatchEvent(LoadSlot)
                        }

                        is Cancelled -> {
                        }

                        else -> throw ErrorHolder(18)
                    }
                } else {
                    // Reached for any value that is neither a NavResult.Canceled nor a
                    // NavResult.Value.
                    throw ErrorHolder(18)
                }
            }
            else -> {
                // Throws ClassCastException for any value that is not a
                // ZentaDorReasonUiModel.
                val rejectionReason = value as ZentaDorReasonUiModel
                viewModel.dispatchEvent(SelectRejectionReason(rejectionReason))
            }
        }
    }
}
