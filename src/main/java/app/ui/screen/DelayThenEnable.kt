/*
 * Suspends for the number of milliseconds that delaySec returns, then sets enableState to true.
 */
package app.ui.screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun DelayThenEnable(delaySec: () -> Any?, enableState: MutableState<Boolean>) {
    val millisecond = (delaySec.invoke() as Number).toInt().toLong()
    delay(millisecond)
    enableState.value = true
}
