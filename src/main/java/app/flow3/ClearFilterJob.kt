package app.flow3

/**
 * run is a suspend function, so it must be launched from a coroutine scope.
 */
class ClearFilterJob(
    private val resumePoint: F0.d1_2,
) {
    // Opens the sheet when it is not shown yet.
    suspend fun run() {
        if (!resumePoint.c()) {
            resumePoint.d()
        }
    }
}
