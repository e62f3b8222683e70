package domain.user

import app.resume.FlowStepper

/**
 * Looks up a user by ID through the repository.
 */
class GetUserByIdUseCase(
    private val userRepository: FlowStepper
) {
    /**
     * Returns only the fetched user's canAccess value, not the user.
     */
    suspend fun execute(usersId: Int) =
        userRepository.getUserById(usersId).canAccess
}
