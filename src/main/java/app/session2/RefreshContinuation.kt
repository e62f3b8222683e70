/*
 * Reloads the header section by running the view model's fetchPage when invoked.
 */
package app.session2

internal class RefreshContinuation(private val viewModel: SessionViewModel) {
    suspend operator fun invoke() = viewModel.fetchPage()
}
