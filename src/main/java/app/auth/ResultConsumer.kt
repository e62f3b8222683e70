/*
 * One callable serves two UserViewModel callbacks, chosen by tag. Tag 0 takes a scan's NavResult:
 * a QR code becomes an EnterTicketClicked event, and a scan error becomes ShowLoadError. Any other
 * tag takes a Boolean and stores it as the welcome state's error-message visibility. Both paths
 * return Unit.
 */
package app.auth

import com.ramcosta.composedestinations.result.NavResult
import app.scan.PersonResult
import app.scan.QrCodeResult
import app.scan.ScanErrorResult
import app.welcome.EnterTicketClicked
import app.welcome.ShowLoadError
import app.welcome.WelcomeViewState

internal class ResultConsumer(
    private val viewModel: UserViewModel,
    private val tag: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (tag) {
            0 -> {
                // Tag 0 expects a NavResult; any other value makes this cast throw.
                val result = value as NavResult<*>

                // A cancelled scan needs no further action here.
                if (result is NavResult.Canceled) {
                    return Unit
                }

                // Only Canceled and Value are handled; any other NavResult throws.
                if (result !is NavResult.Value) {
                    throw NoWhenBranchMatchedException()
                }

                when (val scanned = result.value) {
                    // A PersonResult is accepted with no effect.
                    ScanErrorResult -> viewModel.setEvent(ShowLoadError)
                    is PersonResult -> Unit
                    is QrCodeResult -> {
                        // Clear the entered text and the edit flag before submitting the scanned code
                        (viewModel.loadingState as? WelcomeViewState)?.text?.value = ""
                        (viewModel.loadingState as? WelcomeViewState)?.isUserChangedText?.value =
                            false

                        viewModel.setEvent(
                            EnterTicketClicked(scanUrl = scanned.code)
                        )

                    }
                    // A result without a value is rejected by throwing.
                    null -> throw NoWhenBranchMatchedException()
                }

                return Unit

            }
            else -> {
                // Every tag other than 0 lands here, so value must be a non-null Boolean or the
                // cast throws.
                val isVisible = value as Boolean

                (viewModel.loadingState as? WelcomeViewState)?.isErrorMessageVisible?.value =
                    isVisible
                return Unit

            }
        }
    }
}
