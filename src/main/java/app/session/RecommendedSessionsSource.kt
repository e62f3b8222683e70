package app.session

import app.internal.PageSource
import app.lazylist.ListItem
import app.sessions.remote.ISessionProvider
import app.ui.toSessionUiModel
import app.ui.toRecommendedRow

/**
 * The recommended sessions' rows (GET event_sessions/recommendations): a click ([onFirst], with the
 * session's id) and the schedule toggle ([onSecond], with the row) are the view model's.
 */
class RecommendedSessionsSource(private val provider: ISessionProvider) : PageSource {
    var onFirst: ((Any?) -> Unit)? = null
    var onSecond: ((Any?) -> Unit)? = null

    override suspend fun loadPage(page: Int, pageSize: Int): List<ListItem> =
        provider.fetchEventSessionsPage(page, pageSize).map { session ->
            val row = session.toSessionUiModel().toRecommendedRow({ onFirst?.invoke(it) }, { onSecond?.invoke(it) })
            ListItem(row.id, row)
        }
}
