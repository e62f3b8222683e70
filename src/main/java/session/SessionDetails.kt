/*
 * Holds a session's identifier as a value-compared data class.
 */
package session

data class SessionDetails(
    val sessionId: String
)
