/*
 * Calls dismissError, fetches the title for index, calls retry, then dispatches an
 * UpdateTitleAction holding the title.
 */
package app.feature

import kotlinx.coroutines.CoroutineScope
import title.UpdateTitleAction

suspend fun SessionsViewModel.loadTitleJob(index: Int, scope: CoroutineScope) {
    dismissError()
    val title: String = sessionsRepository.fetchDetails(index)
    retry()
    updateState(UpdateTitleAction(title, 11))
}
