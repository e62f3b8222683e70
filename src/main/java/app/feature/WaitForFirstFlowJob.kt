/*
 * Calls reset on sessionsEffects and, unlike its sibling jobs, dispatches no action.
 */
package app.feature

import kotlinx.coroutines.CoroutineScope

suspend fun SessionsViewModel.waitForFirstFlowJob(scope: CoroutineScope) {
    sessionsEffects.reset()
}
