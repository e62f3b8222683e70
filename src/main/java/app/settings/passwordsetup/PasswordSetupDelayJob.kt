/*
 * When the flow is CREATE_PASSWORD, waits 300 ms, then moves focus to the requester and opens the
 * soft keyboard if a controller exists; any other flow returns at once.
 */
package app.settings.passwordsetup

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.password.PasswordFlow
import kotlinx.coroutines.delay

internal suspend fun runPasswordSetupDelayJob(
    passwordModeState: MutableState<PasswordFlow>,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
) {
    if (passwordModeState.value != PasswordFlow.CREATE_PASSWORD) return
    delay(300L)
    focusRequester.requestFocus()
    keyboardController?.show()
}
