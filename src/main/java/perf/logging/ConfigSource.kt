package perf.logging

/** How a recommendations list pages: from page [first], [pageSize] rows a page. */
class ConfigSource(val first: Int, val pageSize: Int = PAGE_SIZE) {
    companion object {
        const val PAGE_SIZE = 20
    }
}
