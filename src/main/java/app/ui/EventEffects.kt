/*
 * Hands the current screen event to a callback from a launched effect.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.events.ScreenEvent

@Composable
fun ObserveEvents(
    eventState: MutableState<ScreenEvent?>?,
    onEvent: (ScreenEvent) -> Unit,
) {
    val event = eventState?.value
    // The effect restarts only when the event value changes, and a null value calls nothing.
    LaunchedEffect(event) {
        eventState?.value?.let(onEvent)
    }
}

const val defaultIndex = 0
