/*
 * Suspends until the launched awaitFlowLambda job completes, then sets isRefreshing on the view
 * state, if there is one, and calls reloadSessions.
 */
package app.feature

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import userevent.RecommendationsViewState

suspend fun SessionsViewModel.awaitAndFinishJob(scope: CoroutineScope) {
    launchWithContext(EmptyCoroutineContext) { awaitFlowLambda(this@awaitAndFinishJob) }.join()
    val state = getLoadingState()?.let { it as RecommendationsViewState? }
    state?.isRefreshing?.value = true
    reloadSessions()
}
