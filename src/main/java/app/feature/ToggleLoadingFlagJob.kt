/*
 * Shows the MatchMaking tutorial as the inverse of the stored result, so a stored true hides it;
 * without a view state, nothing changes.
 */
package app.feature

import kotlinx.coroutines.CoroutineScope
import app.tutorial.model.MatchMakingTutorial
import userevent.RecommendationsViewState

suspend fun SessionsViewModel.toggleLoadingFlagJob(scope: CoroutineScope) {
    // a failed lookup counts as already seen
    val saved: Boolean = getSessionsUseCase.execute(MatchMakingTutorial.MATCHMAKING).getOrElse { true }
    val state = getLoadingState() as RecommendationsViewState?
    if (state != null) {
        state.showMatchMakingTutorial?.value = !saved
    }
}
