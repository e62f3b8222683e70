package app.flow3

/**
 * run is a suspend function, so it must be launched from a coroutine scope.
 */
class ApplyFilterJob(
    private val resumePoint: F0.d1_2,
) {
    // Closes the sheet when it is shown.
    suspend fun run() {
        if (resumePoint.c()) {
            resumePoint.b()
        }
    }
}
