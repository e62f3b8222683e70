/*
 * A single function object whose behaviour is fixed by the integer kind given at construction. It
 * casts the untyped argument to the type that kind expects, then either dispatches an event to the
 * view model or launches a suspend task on it. Callers must pass an argument that matches the
 * kind, or the cast throws ClassCastException.
 */
package app.meeting4

import com.ramcosta.composedestinations.result.NavResult
import app.meeting.pending.OpenMeetingDetails
import app.meeting.pending.RejectionCleared
import app.meeting.pending.SelectRejectionReason
import app.rejection.Cancelled
import app.rejection.ReasonSelected
import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel
import kotlin.coroutines.EmptyCoroutineContext

class MeetingCallbacks(
    val viewModel: MeetingViewModelBase,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 handles a navigation result, and both a cancelled navigation and a
                // Cancelled value do nothing.
                val result = value as NavResult<*>
                when (result) {
                    is NavResult.Canceled -> Unit
                    is NavResult.Value -> {
                        when (val error = result.value) {
                            is ReasonSelected -> {
                                viewModel.dispatchEvent(
                                    SelectRejectionReason(
                                        error.reason
                                    )
                                )
                                viewModel.dispatchEvent(RejectionCleared)
                            }

                            is Cancelled -> Unit
                        }
                    }
                }
            }

            1 -> {
                val meetingId = value as Int
                viewModel.dispatchEvent(
                    OpenMeetingDetails(
                        meetingId
                    )
                )
            }

            2 -> {
                val meeting = value as MeetingUiModel
                // Kind 2 launches MeetingModelSuspend with no extra coroutine context.
                viewModel.launchWithContext(EmptyCoroutineContext, MeetingModelSuspend(viewModel, meeting))
            }

            else -> {
                val meeting = value as MeetingUiModel
                // Every kind other than 0, 1 and 2, including negative values, launches the
                // list-refresh task.
                viewModel.launchWithContext(EmptyCoroutineContext, MeetingListRefreshSuspend(viewModel, meeting))
            }
        }
    }
}
