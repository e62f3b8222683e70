package app.paging

/**
 * One loaded page of items and its load state code (3: loaded).
 */
data class PageResult(
    val items: MutableList<out Any>,
    val state: Int,
)
