package app.meeting.viewmodel

import kotlinx.coroutines.CoroutineScope

/** Shows the sheet if it is not visible yet. */
class NotReadyLambda(
    private val sheetState: F0.d1_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Showing only when hidden makes repeated open requests do nothing.
        if (!sheetState.c()) {
            sheetState.d()
        }
    }
}
