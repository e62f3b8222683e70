/*
 * Records the matchmaking tutorial status as false, then turns the tutorial flag back on in the
 * recommendations view state.
 */
package app.feature

import userevent.RecommendationsViewState
import app.tutorial.model.MatchMakingTutorial

class ResetStateLambda(private val viewModel: SessionsViewModel) {
  suspend fun run() {
    viewModel.setUserStatusUseCase.execute(false, MatchMakingTutorial.MATCHMAKING)
    // A null loading state skips the flag update; a non-null state of another type fails the cast.
    val state = viewModel.getLoadingState() as RecommendationsViewState?
    state?.showMatchMakingTutorial?.let { it.value = true }
  }
}
