package app.coroutine

import app.loading.PagingController
import app.dispatch3.TaggedDelegate
import kotlinx.coroutines.CoroutineScope

/** Builds the suspending block that fetches a page from the controller's delegate. */
fun loadPage(source: PagingController, offset: Int, limit: Int): suspend CoroutineScope.() -> Any? = {
    (source.target as TaggedDelegate).fetchEventSessionsPage(offset, limit)
}
