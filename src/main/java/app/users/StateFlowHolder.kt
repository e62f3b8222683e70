package app.users

import app.internal.PageSource
import app.paging4.ListCallbacks
import app.paging4.PagingController
import perf.logging.ConfigSource

/**
 * The recommended exhibitors' list: [flow] loads its pages and holds its rows' callbacks; [state]
 * is its controller (a Lazy<PagingController>), made on first use.
 */
class StateFlowHolder(val flow: PageSource, config: ConfigSource = ConfigSource(1)) {
    val state: Lazy<PagingController> =
        lazy { PagingController(ListCallbacks(), config.pageSize) { page, size -> flow.loadPage(page, size) } }

}
