package domain.user

import analytics.AnalyticsTracker
import app.error.AuthorizationException
import app.resume.FlowStepper
import session.SessionManager2

/**
 * Gets the user from the repository's data source; any failure ends in [AuthorizationException].
 */
class GetUserUseCase(private val userRepository: FlowStepper) {
    suspend fun execute() =
        try {
            // Reads from the data source's user store, not through a repository method.
            userRepository.dataSource.userStore.getUser()
        } catch (e: Exception) {
            // On any exception, the tag is recorded and the session reset before
            // AuthorizationException is thrown.
            val usecase = "GetUserUserCase"
            AnalyticsTracker.tag(usecase)
            SessionManager2.reset()
            throw AuthorizationException
        }
}
