package domain.user

import app.resume.FlowStepper
import app.tutorial.model.UpdateUserDomainModel

/**
 * Finds a user through the repository.
 */
class FindUserUseCase(private val userRepository: FlowStepper) {
    /**
     * Passes the UpdateUserDomainModel to findUser unchanged and returns its result.
     */
    suspend fun execute(usersId: UpdateUserDomainModel) =
        userRepository.findUser(usersId)
}
