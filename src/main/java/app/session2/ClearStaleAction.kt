package app.session2

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the header's user current from the view model's user updates (see fetchCoroutine), as the
 * block launchIn runs.
 */
internal class ClearStaleAction(private val viewModel: SessionViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchCoroutine(viewModel)
}
