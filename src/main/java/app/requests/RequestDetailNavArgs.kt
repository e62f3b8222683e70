package app.requests

/**
 * The request details screen's route argument: the meeting request to show.
 */
data class RequestDetailNavArgs(
    val requestId: Int,
)
