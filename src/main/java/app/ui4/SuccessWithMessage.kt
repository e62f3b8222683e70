/*
 * A success result carrying a message, in the ErrorMessages hierarchy.
 */
package app.ui4

data class SuccessWithMessage(
    val message: StringWrapper
) : ErrorMessages()
