package app.compose4

import app.agenda.ui.ComposeState
import app.lazy2.ListState
import kotlinx.coroutines.CoroutineScope

class AwaitFlagSuspendLambda(
    val enabledFlag: ComposeState<Boolean>?,
    val listState: ListState
) {
    // Scrolls back to the top while the flag is present but not set
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // A null flag counts as false, so no scroll happens. enabled is true only when the flag
        // holds false.
        val enabled = enabledFlag?.value?.not() ?: false
        if (enabled) {
            listState.scrollToItem(0, 0)
        }
    }
}
