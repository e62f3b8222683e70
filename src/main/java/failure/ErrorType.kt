package failure

/** What kind of failure a call ended in. */
sealed interface ErrorType

/** The server could not be reached. */
data object NoConnectionError : ErrorType

/** Any other failure. */
data class OtherError(val cause: Throwable) : ErrorType
