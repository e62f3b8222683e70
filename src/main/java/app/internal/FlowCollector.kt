package app.internal

import app.lazylist.ListItem
import app.paging4.ListCallbacks
import app.paging4.PagingController
import perf.logging.ConfigSource

/** What loads a recommendations list's pages (numbered from 1) as rows. */
interface PageSource {
    suspend fun loadPage(page: Int, pageSize: Int): List<ListItem>
}

/**
 * A paged list of the recommendations screen: [source] loads its pages and holds its rows'
 * callbacks; [onSecond] is its controller (a Lazy<PagingController>), made on first use.
 */
class FlowCollector(val source: PageSource, config: ConfigSource = ConfigSource(1)) {
    val onSecond: Lazy<PagingController> =
        lazy { PagingController(ListCallbacks(), config.pageSize, source::loadPage) }
}
