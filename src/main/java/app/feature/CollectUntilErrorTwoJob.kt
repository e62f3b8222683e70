/*
 * Collects sessionsEffects into a kind 2 StateCollector, which sets the sessions-empty flag.
 */
package app.feature

import kotlinx.coroutines.CoroutineScope

suspend fun SessionsViewModel.collectUntilErrorTwoJob(scope: CoroutineScope) {
    sessionsEffects.flow.collect(StateCollector(this, 2))
}
