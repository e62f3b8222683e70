package domain.user

import app.resume.FlowStepper
import app.tutorial.model.UpdateUserDomainModel
import app.tutorial.model.Tutorial

/**
 * Updates a user through the repository.
 */
class UpdateUserUseCase(private val userRepository: FlowStepper) {
    /**
     * Returns whatever the repository's updateUser returns, with no handling here.
     */
    suspend fun execute(userToUpdate: UpdateUserDomainModel) =
        userRepository.updateUser(userToUpdate)

    /** Whether the tutorial has been seen; a failed read is a failed result. */
    suspend fun execute(tutorial: Tutorial): Result<Boolean> =
        userRepository.localDataSource.preferences.isTutorialViewed(tutorial)
}
