package app.flow3

/**
 * run is a suspend function, so it must be launched from a coroutine scope.
 */
class ClearFilterJob(
    private val resumePoint: androidx.compose.material.ModalBottomSheetState,
) {
    // Opens the sheet when it is not shown yet.
    suspend fun run() {
        if (!resumePoint.isVisible) {
            resumePoint.show()
        }
    }
}
