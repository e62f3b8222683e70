package app.session

import java.util.UUID

/**
 * The analytics session the logged events belong to; a reset starts a new one.
 */
object SessionManager2 {
    var sessionId: String? = null
        private set

    /** Starts a session when none is running. */
    fun checkSession() {
        if (sessionId == null) sessionId = UUID.randomUUID().toString()
    }

    fun resetSession() {
        sessionId = UUID.randomUUID().toString()
    }

    fun reset() = resetSession()
}
