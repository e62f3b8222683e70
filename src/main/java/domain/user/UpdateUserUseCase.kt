package domain.user

import app.resume.FlowStepper
import app.tutorial.model.UpdateUserDomainModel

/**
 * Updates a user through the repository.
 */
class UpdateUserUseCase(private val userRepository: FlowStepper) {
    /**
     * Returns whatever the repository's updateUser returns, with no handling here.
     */
    suspend fun execute(userToUpdate: UpdateUserDomainModel) =
        userRepository.updateUser(userToUpdate)
}
