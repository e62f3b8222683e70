package errors

/**
 * Thrown where a dispatch meets a value it has no case for; errorId tells the places apart.
 */
class ErrorHolder(val errorId: Int) : IllegalStateException("No case for this value ($errorId)")
