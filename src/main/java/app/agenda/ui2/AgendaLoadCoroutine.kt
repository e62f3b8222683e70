package app.agenda.ui2

import briridex.BririDexRepository
import coroutine.start.CoroutineLauncher
import briridex.SessionTypesFlowContinuation

/**
 * analyticsTracker.target must be an BririDexRepository, otherwise the cast throws.
 */
suspend fun loadAgendaFilters(sessionsViewModel: SessionsViewModel): Any? =
    CoroutineLauncher.runScoped(
        SessionTypesFlowContinuation(
            sessionsViewModel.analyticsTracker.target as BririDexRepository,
            null
        )
    )
