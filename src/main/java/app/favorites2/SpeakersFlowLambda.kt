/*
 * Launches a speaker page sync in the caller's scope and returns without waiting, with a flow
 * built by createTableFlow over the favourite speakers table for that page.
 */
package app.favorites2

import app.data.dao.PagedQueryReader
import app.ui.createTableFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.speakersFlow(
    syncRepository: SyncRepository,
    page: Int,
    pageSize: Int
): FavoriteSpeakerModelsFlow {

    launch {
        syncSpeakers(syncRepository, page, pageSize)
    }

    val captureFlow = createTableFlow(
        db = syncRepository.local.storage.db,
        tables = arrayOf("favorites_techne_speakers_table"),
        block = PagedQueryReader(pageSize, (page - 1) * pageSize, 4),
    )

    return FavoriteSpeakerModelsFlow(
        flow = captureFlow,
    )
    
}
