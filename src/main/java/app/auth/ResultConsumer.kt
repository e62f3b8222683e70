package app.auth

import app.lifecycle.Result
import app.scan.PersonResult
import app.scan.QrCodeResult
import app.scan.ScanErrorResult
import app.welcome.EnterTicketClicked
import app.welcome.ShowLoadError
import app.welcome.WelcomeViewState

/**
 * Shared callback that branches on tag: 0 handles a scan Result, and any other tag sets the error
 * message visibility from a Boolean.
 */
internal class ResultConsumer(
    private val viewModel: UserViewModel,
    private val tag: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (tag) {
            0 -> {
                val result = value as Result

                // A successful result needs no further action here.
                if (result is Result.Success<*>) {
                    return Unit
                }

                if (result !is Result.Failure) {
                    throw NoWhenBranchMatchedException()
                }

                when (result.cause) {
                    ScanErrorResult -> viewModel.dispatchEvent(ShowLoadError)
                    is PersonResult -> Unit
                    is QrCodeResult -> {
                        // Clear the entered text and the edit flag before submitting the scanned code
                        (viewModel.loadingState.value as? WelcomeViewState)?.text?.value = ""
                        (viewModel.loadingState.value as? WelcomeViewState)?.isUserChangedText?.value =
                            false

                        viewModel.dispatchEvent(
                            EnterTicketClicked(scanUrl = result.cause.code)
                        )

                    }
                    // A failure without a cause is rejected by throwing.
                    null -> throw NoWhenBranchMatchedException()
                }

                return Unit

            }
            else -> {
                // A value that is not a Boolean fails the cast with ClassCastException.
                val isVisible = value as Boolean

                (viewModel.loadingState.value as? WelcomeViewState)?.isErrorMessageVisible?.value =
                    isVisible
                return Unit

            }
        }
    }
}
