/*
 * Reads the saved 'mode' argument and the current user to decide whether the screen may switch
 * modes and which screen mode to show first.
 */
package app.feature

import matching.ScopeOwner as ScreenMode
import userevent.RecommendationsViewState

class LoadModeLambda(private val viewModel: SessionsViewModel) {
  suspend fun run() {
    // Only the exact string "recommendations" gives true; any other present value gives false, and
    // a missing value throws.
    val mode = viewModel.savedStateHandle.get<String>("mode")?.let { it == "recommendations" }
      ?: throw RuntimeException("'mode' argument is not mandatory and not nullable but was not present!")
    val user = viewModel.getUserUseCase.execute()
    // Users whose about is "Student" or "Standard" cannot switch modes.
    val canSwitchScreenMode = user.about != "Student" && user.about != "Standard"
    (viewModel.getLoadingState() as RecommendationsViewState?)?.run { this.canSwitchScreenMode?.let { it.value = canSwitchScreenMode } }
    if (mode) {
      (viewModel.getLoadingState() as RecommendationsViewState?)?.run { screenMode?.let { it.value = ScreenMode.Recommendations } }
    } else {
      (viewModel.getLoadingState() as RecommendationsViewState?)?.run {
        // Example: mode false with a Student user still lands on Recommendations, because
        // MatchMaking requires switching rights.
        screenMode?.let { it.value = if (canSwitchScreenMode) ScreenMode.MatchMaking else ScreenMode.Recommendations }
      }
    }
  }
}
