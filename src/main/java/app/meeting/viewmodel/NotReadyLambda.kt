package app.meeting.viewmodel

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/** Shows the sheet if it is not visible yet. */
class NotReadyLambda(
    private val sheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Showing only when hidden makes repeated open requests do nothing.
        if (!sheetState.isVisible) {
            sheetState.show()
        }
    }
}
