package app.session

/**
 * Runs after a login that needs no new password (app.ui3.UserViewModel); its failures are dropped.
 * What it checks is not in the first commit.
 */
fun interface ChecksSession {
    suspend fun check()
}
