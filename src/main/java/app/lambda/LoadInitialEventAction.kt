package app.lambda

import forgotpassword.ui.OpenSuccessScreen

/** Sends the request for [query] through the view model's repository and then updates its state. */
class LoadInitialEventAction(
    val viewModel: UserUpdatesViewModel,
    val query: String,
) {
    suspend operator fun invoke() {
        // If the request throws, stopLoading and updateState are skipped and loading stays on.
        viewModel.showLoading()
        val repository = viewModel.repository
        repository.requestPasswordReset(query)
        viewModel.stopLoading()
        viewModel.updateState { OpenSuccessScreen(query) }
    }
}
