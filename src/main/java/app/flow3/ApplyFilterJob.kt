package app.flow3

/**
 * run is a suspend function, so it must be launched from a coroutine scope.
 */
class ApplyFilterJob(
    private val resumePoint: androidx.compose.material.ModalBottomSheetState,
) {
    // Closes the sheet when it is shown.
    suspend fun run() {
        if (resumePoint.isVisible) {
            resumePoint.hide()
        }
    }
}
