/*
 * Records the matchmaking tutorial status as true through the use case, then clears the tutorial
 * flag in the recommendations view state.
 */
package app.feature

import userevent.RecommendationsViewState
import app.tutorial.model.MatchMakingTutorial

class HideLoadingLambda(private val viewModel: SessionsViewModel) {
  suspend fun run() {
    viewModel.setUserStatusUseCase.execute(true, MatchMakingTutorial.MATCHMAKING)
    (viewModel.getLoadingState() as RecommendationsViewState?)?.showMatchMakingTutorial?.let {
      it.value = false
    }
  }
}
