package app.ui.text

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

suspend fun delayedDismiss(
    visibleState: MutableState<*>,
    stateHolder: FocusRequester,
    dismissAction: FocusManager
) {
    if (!(visibleState.value as Boolean)) {
        // When not visible, clearFocus runs at once, without any delay.
        dismissAction.clearFocus()
    } else {
        // delay takes milliseconds, so requestFocus runs 300 ms after the call.
        kotlinx.coroutines.delay(300L); stateHolder.requestFocus()
    }
}
