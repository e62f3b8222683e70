package app.paging

/**
 * What a paged list shows: its loaded items ([PageItem]s), whether a page is loading and whether
 * the last page has been reached.
 */
data class PageData(
    val items: List<Any> = emptyList(),
    val isLoading: Boolean = false,
    val endReached: Boolean = false,
)
