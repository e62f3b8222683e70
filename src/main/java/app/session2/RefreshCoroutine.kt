/*
 * Looks up whether the home tutorial is completed and sets isTutorialVisible to the opposite. Only
 * when it is not completed does it run MatchmakingUsersFlow. That call sits inside coroutineScope,
 * which returns only after the coroutines started in that scope finish.
 */
package app.session2

import app.home2.UserHomeViewState
import app.tutorial.model.HomeTutorial
import app.user.sync2.MatchmakingUsersFlow
import kotlinx.coroutines.coroutineScope

internal suspend fun refreshCoroutine(viewModel: SessionViewModel) {
    // A failed lookup counts as completed
    val completed = viewModel.analytics.execute(HomeTutorial.HOME).getOrNull() ?: true
    (viewModel.getLoadingState() as UserHomeViewState?)?.isTutorialVisible?.value = !completed
    if (!completed) {
        coroutineScope { MatchmakingUsersFlow(viewModel.prefsStore, 100, 1, false).create(this) }
    }
}
