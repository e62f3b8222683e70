/*
 * Fetches one page of speakers, then writes them to local storage, replacing the stored list when
 * the first page arrives.
 */
package app.favorites2

import app.ui.runTransactionWithResult

suspend fun syncSpeakers(syncRepository: SyncRepository, page: Int, pageSize: Int) {
    val speakersResult = syncRepository.remote.fetchSessionSpeakers(page, pageSize).map {
        it.toSpeaker()
    }

    // The fetch runs before the clear, so if it throws, the old rows stay.
    if (page == 1) {
        runTransactionWithResult(syncRepository.local.storage.repository, false, true) {
            clearSpeakers()
        }
    }

    runTransactionWithResult(syncRepository.local.storage.repository, false, true) {
        insertSpeakers(speakersResult.map { it.toSummary() })
    }

}
