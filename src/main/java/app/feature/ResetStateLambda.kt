package app.feature

import app.pages.MatchMakingTutorialUser
import app.pages.Toast2
import userevent.RecommendationsViewState
import app.tutorial.model.MatchMakingTutorial

class ResetStateLambda(private val viewModel: SessionsViewModel) {
  suspend fun run() {
    viewModel.setUserStatusUseCase.execute(false, MatchMakingTutorial.MATCHMAKING)
    // The counter and pool are reset together so the tutorial starts over with the full item set.
    Toast2.dismissCount.value = 0
    Toast2.pool.clear()
    Toast2.pool.addAll(MatchMakingTutorialUser.items)
    val state = viewModel.getLoadingState() as RecommendationsViewState?
    state?.showMatchMakingTutorial?.let { it.value = true }
  }
}
