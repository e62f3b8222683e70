package app.meeting.viewmodel

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/** Hides the sheet if it is currently visible. */
class ReadyCheckLambda(
    private val sheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Hiding only when visible makes repeated close requests do nothing.
        if (sheetState.isVisible) {
            sheetState.hide()
        }
    }
}
