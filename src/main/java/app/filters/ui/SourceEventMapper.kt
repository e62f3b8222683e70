/*
 * Turns a list callback or error value into a call on FilterOptionsViewModel, choosing the branch
 * by the integer type fixed at construction. Most types cast the value to a UserModel or
 * IncomingInterestRequestUIModel and send the matching event through sendEvent, which runs
 * handleEvent synchronously. Type 5 receives errors from CoroutineErrorHandler. A value of the
 * wrong runtime type makes its cast throw.
 */
package app.filters.ui

import app.error.PlaceholderStateFive
import app.error.PlaceholderStateThree
import app.ui4.MessageCodeError
import app.swipe.ui.IncomingInterestRequestUIModel
import app.tutorial.model.UserModel
import app.ui.action.AcceptClicked
import app.ui.action.IgnoreClicked
import app.ui.action.RefreshPageEvent
import app.ui.action.RequestMeetingUser
import app.ui.action.SelectedCountEvent
import app.ui.action.SendMessageEvent
import app.utils.addNonNullItem

/** Forwards list callbacks and coroutine errors to the ViewModel; [type] selects the handler. */
class SourceEventMapper(
    private val viewModel: FilterOptionsViewModel,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Types 2, 6 and 9 all open a profile, and 1 and 4 both ignore. Any type outside 0 to 9,
        // such as 10, falls to accept.
        when (type) {
            // The value is the page index that loadSources uses (0, 1 or 2, or any other value for
            // all tabs).
            0 -> viewModel.sendEvent(RefreshPageEvent(value as Int))
            1 -> viewModel.sendEvent(IgnoreClicked(value as IncomingInterestRequestUIModel))
            2 -> viewModel.sendEvent(SelectedCountEvent((value as IncomingInterestRequestUIModel).user?.id))
            3 -> viewModel.sendEvent(AcceptClicked(value as IncomingInterestRequestUIModel))
            4 -> viewModel.sendEvent(IgnoreClicked(value as IncomingInterestRequestUIModel))
            5 -> {
                // The mapped error is always queued on the event channel. Only
                // PlaceholderStateThree or PlaceholderStateFive codes also reach onAsyncError.
                // CoroutineErrorHandler has already mapped the failure to the message shown.
                val error = value as MessageCodeError
                addNonNullItem(viewModel.eventChannel, error)
                if (error != null) {
                    val code = error.placeholder
                    if (code is PlaceholderStateThree || code is PlaceholderStateFive) {
                        viewModel.onAsyncError(error)
                    }
                }
            }
            6 -> viewModel.sendEvent(SelectedCountEvent((value as UserModel).id))
            // The event gets a shallow copy made by copy(), not the row's own instance.
            7 -> viewModel.sendEvent(RequestMeetingUser((value as UserModel).copy()))
            8 -> viewModel.sendEvent(SendMessageEvent((value as UserModel).id))
            9 -> viewModel.sendEvent(SelectedCountEvent((value as IncomingInterestRequestUIModel).user?.id))
            else -> viewModel.sendEvent(AcceptClicked(value as IncomingInterestRequestUIModel))
        }
    }
}
