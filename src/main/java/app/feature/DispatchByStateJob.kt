/*
 * Launches jobs by the view state's screen mode: in MatchMaking mode it launches the page loader,
 * and otherwise three jobs that reset the favourites, sessions and user flows.
 */
package app.feature

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import matching.MatchMaking
import matching.MatchingState
import userevent.RecommendationsViewState

suspend fun SessionsViewModel.dispatchByStateJob(scope: CoroutineScope) {
    val state = getLoadingState() as RecommendationsViewState?
    val cs = state?.screenMode
    val mode: MatchingState? = cs?.value
    // A missing state or screen mode leaves mode null, so the else branch runs.
    if (mode == MatchMaking) {
        launchWithContext(favouritesFlow) { loadPagesJob(this) }
    } else {
        launchWithContext(EmptyCoroutineContext) { waitThenResetJob(this) }
        launchWithContext(EmptyCoroutineContext) { waitForFirstFlowJob(this) }
        launchWithContext(EmptyCoroutineContext) { waitForSecondFlowJob(this) }
    }
}
