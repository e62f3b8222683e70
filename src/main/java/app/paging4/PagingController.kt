package app.paging4

import app.lazylist.ListItem
import app.paging.PageData
import app.paging.PageItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Loads a list page by page through [loadPage] (page numbers start at 1) and holds what it has
 * loaded in [pagingData]; a page shorter than [pageSize] is the last. [callbacks] are what the
 * list's items do when clicked.
 */
class PagingController(
    val callbacks: ListCallbacks,
    private val pageSize: Int,
    private val loadPage: suspend (page: Int, pageSize: Int) -> List<ListItem>,
) {
    val pagingData = PagingData()

    private var lastPage = 0

    /** Loads the first page again, replacing the list; a failure is thrown to the caller. */
    suspend fun refresh() {
        lastPage = 0
        load(replace = true)
    }

    /** Loads the next page, unless one is loading or the last one is in. */
    suspend fun loadMore() {
        val current = pagingData.state.value
        if (current.isLoading || current.endReached) return
        load(replace = false)
    }

    /** Replaces the loaded item with [item]'s id; the list is unchanged when there is none. */
    fun updateItem(item: ListItem) {
        val current = pagingData.state.value
        pagingData.state.value = current.copy(
            items = current.items.map { if (it is PageItem && it.content.id == item.id) PageItem(item) else it }
        )
    }

    private suspend fun load(replace: Boolean) {
        val page = lastPage + 1
        pagingData.state.value = pagingData.state.value.copy(isLoading = true)
        try {
            val loaded = loadPage(page, pageSize).map { PageItem(it) }
            lastPage = page
            val items = if (replace) loaded else pagingData.state.value.items + loaded
            pagingData.state.value = PageData(items, isLoading = false, endReached = loaded.size < pageSize)
        } finally {
            if (pagingData.state.value.isLoading) {
                pagingData.state.value = pagingData.state.value.copy(isLoading = false)
            }
        }
    }

    /** The list's state as the screen observes it. */
    class PagingData {
        val state = MutableStateFlow(PageData())
    }
}

/** What a list's items do when clicked; each gets the item's data. */
class ListCallbacks {
    var onUserClick: ((Any?) -> Unit)? = null
    var onMeetingRequestClick: ((Any?) -> Unit)? = null
    var onMessageClick: ((Any?) -> Unit)? = null
    var onAcceptClick: ((Any?) -> Unit)? = null
    var onIgnoreClick: ((Any?) -> Unit)? = null
}
