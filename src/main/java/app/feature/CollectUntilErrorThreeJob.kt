/*
 * Collects favouritesEffects into a kind 3 StateCollector, which stores the list size.
 */
package app.feature

import kotlinx.coroutines.CoroutineScope

suspend fun SessionsViewModel.collectUntilErrorThreeJob(scope: CoroutineScope) {
    favouritesEffects.flow.collect(StateCollector(this, 3))
}
