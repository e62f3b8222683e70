package domain.user

import app.resume.FlowStepper

/**
 * Looks up a user by ID through the repository.
 */
class GetUserByIdUseCase(
    val userRepository: FlowStepper
) {
    /**
     * Returns only the event access check's canAccess value.
     */
    suspend fun execute(usersId: Int) =
        userRepository.dataSource.checkEventAccess(usersId).canAccess
}
