/*
 * Forwards each updatesFlow value to a TextInputEventHandler built with code 10, and suspends
 * until collection ends.
 */
package app.session2

import app.legacytext.TextInputEventHandler

internal suspend fun fetchCoroutine(viewModel: SessionViewModel) {
    viewModel.updatesFlow.collect(
        TextInputEventHandler(viewModel, 10)
    )
}
