package app.agenda.ui2

import coroutine.start.CoroutineLauncher
import coroutine.start.LaunchScope

/**
 * setOf keeps insertion order, so the awaits follow the order listed. Each Deferred is a distinct
 * object, so none is dropped from the set.
 */
suspend fun awaitAll(scope: LaunchScope, sessionsViewModel: SessionsViewModel) {
    // Starts the three loads concurrently, then waits for each of them in turn.
    val results = setOf(
        CoroutineLauncher.async(scope, null, null, {
            loadAgendaFilters(sessionsViewModel)
        }, 3),
        CoroutineLauncher.async(scope, null, null, { collectRepository(sessionsViewModel) }, 3),
        CoroutineLauncher.async(scope, null, null, {
            fetchTokens(sessionsViewModel)
        }, 3)
    ).map { it.await() }
}
