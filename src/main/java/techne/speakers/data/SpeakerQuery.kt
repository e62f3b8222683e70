package techne.speakers.data

import coroutine.start.CoroutineLauncher
import kotlin.coroutines.Continuation

/** A page of speakers: the stored pages, or the search results for a query. */
class SpeakerQuery(val target: SpeakerRemoteRepository) {

    fun queryAsync(
        page: Int,
        pageSize: Int,
        query: String?,
        continuation: Continuation<Any?>,
    ): Any? {
        val repo = target as SpeakerRemoteRepository
        // A null or empty query lists pages through the paging flow; any other text goes to
        // search.
        if (query != null && query.length != 0) {
            return repo.search(page, pageSize, query, continuation)
        }
        return CoroutineLauncher.runScoped(SpeakerPagingFlow(repo, page, pageSize, null), continuation)
    }
}
