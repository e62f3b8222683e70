package app.feature

import kotlinx.coroutines.CoroutineScope

suspend fun SessionsViewModel.collectUntilErrorJob(scope: CoroutineScope) {
    // Kind 1 sets the bravano empty flag for each paging state until the flow ends.
    userState.flow.collect(StateCollector(this, 1))
}
