package app.session

import app.dispatch2.DelegatingHandler
import app.internal.PageSource
import app.lazylist.ListItem
import ui.toRecommendedRow

/**
 * The recommended members' rows: a click ([onLoaded]), the favourite toggle ([onFailed]) and the
 * chat icon ([dispatcher], with the row's index and the row) are the view model's.
 */
class SessionsDataSource(val handler: DelegatingHandler) : PageSource {
    var onLoaded: ((Any?) -> Unit)? = null
    var onFailed: ((Any?) -> Unit)? = null
    var dispatcher: ((Any?, Any?) -> Unit)? = null

    override suspend fun loadPage(page: Int, pageSize: Int): List<ListItem> =
        handler.fetchPage(page, pageSize).map { user ->
            val row = user.toRecommendedRow({ onLoaded?.invoke(it) }, { onFailed?.invoke(it) }, { i, m -> dispatcher?.invoke(i, m) })
            ListItem(row.uniqueId, row)
        }
}
