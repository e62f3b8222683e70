package app.ui.base

import app.lazylist.ListItem
import app.paging4.ListCallbacks
import app.paging4.PagingController

/**
 * A paged list a view model shows: its controller, made on first use, and the item callbacks the
 * view model sets.
 */
class ViewStateHolder(
    pageSize: Int,
    loadPage: suspend (page: Int, pageSize: Int) -> List<ListItem>,
) {
    val callbacks = ListCallbacks()

    val lazyValue: Lazy<PagingController> = lazy { PagingController(callbacks, pageSize, loadPage) }
}
