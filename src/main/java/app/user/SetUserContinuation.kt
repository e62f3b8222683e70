package app.user

class SetUserContinuation(private val viewModel: UserSessionViewModel) {
    suspend fun run() {
        // Re-saves the current user locally, with notificationsCount set to 1.
        viewModel.setUserUseCase.userRepository.localDataSource.saveUser(
            viewModel.getUserUseCase.execute().copy(notificationsCount = 1),
            true
        )
    }
}
