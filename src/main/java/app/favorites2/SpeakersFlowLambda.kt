package app.favorites2

import briridex.SelectorFlow
import app.data.dao.PagedQueryReader
import app.ui.TableFlowUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.speakersFlow(
    syncRepository: SyncRepository,
    page: Int,
    pageSize: Int
): SelectorFlow {

    launch {
        syncSpeakers(syncRepository, page, pageSize)
    }

    // Offset for 1-based pages: page 2 with pageSize 25 skips 25 rows. The sync above runs
    // alongside this read rather than before it.
    val captureFlow = TableFlowUtils.createTableFlow(
        database = syncRepository.local.storage.repository,
        tables = arrayOf("favorites_techne_speakers_table"),
        readQuery = PagedQueryReader(pageSize, (page - 1) * pageSize, 4),
    )

    return SelectorFlow(
        flow = captureFlow,
        dispatchCode = 16
    )
    
}
