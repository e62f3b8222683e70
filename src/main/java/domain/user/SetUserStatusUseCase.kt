package domain.user

import app.resume.FlowStepper
import app.resume.setUserStatus
import app.tutorial.model.Tutorial

/**
 * Sets a user's status through the repository.
 */
class SetUserStatusUseCase(val userRepository: FlowStepper) {
    /**
     * Forwards both arguments unchanged, with isOnline first in the repository call.
     */
    suspend fun execute(isOnline: Boolean, tutorial: Tutorial) =
        userRepository.setUserStatus(isOnline, tutorial)
}
