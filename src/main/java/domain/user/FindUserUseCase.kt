package domain.user

import app.resume.FlowStepper
import app.tutorial.model.UpdateUserDomainModel

/**
 * Sends a user update through the repository; the callers hold it as their update use case.
 */
class FindUserUseCase(private val userRepository: FlowStepper) {
    /**
     * Passes the UpdateUserDomainModel to updateUser unchanged and returns its result.
     */
    suspend fun execute(usersId: UpdateUserDomainModel) =
        userRepository.updateUser(usersId)
}
