/*
 * Refreshes the sessions store's source, which must be a SessionsDataSource or the cast throws.
 */
package app.feature

class AwaitFlowLambda(private val viewModel: SessionsViewModel) {
  suspend fun run() {
    (viewModel.sessionsStore.source as app.session.SessionsDataSource).refresh()
  }
}
