/*
 * Loads the current user and, when it has a ticketEmbeddedLink, pushes a ShowMessage state
 * carrying that link.
 */
package app.feature

import app.lambda.ShowMessage
import kotlinx.coroutines.flow.first

class ShowMessageLambda(private val viewModel: SessionsViewModel) {
  suspend fun run() {
    viewModel.getUserUseCase.execute()?.let { user ->
      user.ticketEmbeddedLink
        ?.let { viewModel.updateState(ShowMessage(it, 12)) }
    }
  }
}
