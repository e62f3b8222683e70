/*
 * Clears showLoading, suspends for the milliseconds that delaySec returns, then calls onDone;
 * cancellation during the delay skips onDone.
 */
package app.ui.screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun ResetThenDelay(showLoading: MutableState<Boolean>, delaySec: () -> Any?, onDone: () -> Any?) {
    showLoading.value = false
    val millisecond = (delaySec.invoke() as Number).toInt().toLong()
    delay(millisecond)
    onDone.invoke()
}
