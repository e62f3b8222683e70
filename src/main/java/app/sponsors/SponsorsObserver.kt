package app.sponsors

import app.meeting6.MeetingViewModelState
import app.ui.createTableFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Refreshes the sponsors from the remote in the background, then observes the sponsors table
suspend fun sponsorsObserver(coroutineScope: CoroutineScope, repository: SponsorsRepository): SponsorModelsFlow {
    // Launched separately so the table flow is returned without waiting for the remote fetch.
    coroutineScope.launch {
        sponsorsSyncJob(repository)
    }
    val tableStore: MeetingViewModelState = repository.cache.appState as MeetingViewModelState
    // Observes "sponsors_table", so rows written later can reach the flow.
    val tableFlow = createTableFlow(
        tableStore.repository,
        arrayOf("sponsors_table"),
        SponsorsQuery()
    )
    return SponsorModelsFlow(tableFlow)
}
