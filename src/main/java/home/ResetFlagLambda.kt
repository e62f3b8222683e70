package home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

class ResetFlagLambda(
    private val flagState: MutableState<Boolean>,
    private val listState: LazyListState
) {
    // Scrolls back to the top unless the flag is already set, then clears the flag.
    suspend operator fun invoke() {
        if (flagState.value.not()) {
            listState.scrollToItem(0, 0)
        }
        // Cleared on every call, so only the first call after the flag is set skips the scroll.
        flagState.value = false
    }
}
