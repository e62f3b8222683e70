package formatting

/**
 * A date conversion: [input] is a server date-time with milliseconds and an ISO 8601 offset
 * (yyyy-MM-dd'T'HH:mm:ss.SSSXXX), [output] the SimpleDateFormat pattern it is written in.
 */
data class Operation(
    val input: String,
    val output: String,
)
