/*
 * If the home state's tutorial flag is true, sends true with HomeTutorial.HOME through the view
 * model's eventBus2, then sets the flag false; a missing state or flag returns before that.
 */
package app.session2

import app.home2.UserHomeViewState
import app.tutorial.model.HomeTutorial

internal class DismissFlagContinuation(
    private val viewModel: SessionViewModel
) {
    suspend operator fun invoke() {
        val state = viewModel.state() as? UserHomeViewState ?: return
        (state.isTutorialVisible?.value ?: return)
            .takeIf { it }?.let { viewModel.eventBus2.execute(true, HomeTutorial.HOME) }

        (viewModel.state() as? UserHomeViewState)?.isTutorialVisible?.value = false
    }
}
