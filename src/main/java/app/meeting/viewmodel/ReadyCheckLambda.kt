package app.meeting.viewmodel

import kotlinx.coroutines.CoroutineScope

/** Hides the sheet if it is currently visible. */
class ReadyCheckLambda(
    private val sheetState: F0.d1_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Hiding only when visible makes repeated close requests do nothing.
        if (sheetState.c()) {
            sheetState.b()
        }
    }
}
