package domain.user

import analytics.AnalyticsTracker
import app.error.AuthorizationException
import app.resume.FlowStepper
import app.session.SessionManager2
import kotlin.coroutines.cancellation.CancellationException

/**
 * Gets the user from the repository's user store; any failure ends in [AuthorizationException].
 */
class GetUserUseCase(val userRepository: FlowStepper) {
    suspend fun execute() =
        try {
            // Reads from the user store, not through a repository method.
            userRepository.localDataSource.getUser()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // On any other exception, the tag is recorded and the session reset before
            // AuthorizationException is thrown.
            val usecase = "GetUserUserCase"
            AnalyticsTracker.tag(usecase)
            SessionManager2.reset()
            throw AuthorizationException.INSTANCE
        }
}
