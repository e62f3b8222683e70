package app.user

class SetUserContinuation(private val viewModel: UserSessionViewModel) {
    suspend fun run() {
        // Re-saves the current user locally, with eventId set to 1.
        viewModel.setUserUseCase.repository.localDataSource.saveUser(
            viewModel.getUserUseCase.execute().copy(eventId = 1),
            true
        )
    }
}
