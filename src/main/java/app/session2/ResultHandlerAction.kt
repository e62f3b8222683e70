package app.session2

import kotlinx.coroutines.CoroutineScope

/**
 * The view model's start-up check of the home tutorial (see refreshCoroutine), as the block
 * launchIn runs.
 */
internal class ResultHandlerAction(private val viewModel: SessionViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refreshCoroutine(viewModel)
}
