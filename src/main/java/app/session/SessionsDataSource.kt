package app.session

import app.internal.PageSource
import app.lazylist.ListItem
import app.user.mapper.toUser
import app.user.sync2.UserRepository
import perf.logging.ConfigSource
import ui.toRecommendedRow

/**
 * The recommended members' rows (GET users/recommendations): a click ([onLoaded]), the favourite
 * toggle ([onFailed]) and the chat icon ([dispatcher], with the row's index and the row) are the
 * view model's.
 */
class SessionsDataSource(private val repository: UserRepository) : PageSource {
    var onLoaded: ((Any?) -> Unit)? = null
    var onFailed: ((Any?) -> Unit)? = null
    var dispatcher: ((Any?, Any?) -> Unit)? = null

    override suspend fun loadPage(page: Int, pageSize: Int): List<ListItem> =
        repository.remoteSource.fetchUsersPage(page, pageSize, false).map { model ->
            val row = model.toUser().toRecommendedRow({ onLoaded?.invoke(it) }, { onFailed?.invoke(it) }, { i, m -> dispatcher?.invoke(i, m) })
            ListItem(row.uniqueId, row)
        }

    /** Asks the server for new suggestions (the first page with refresh). */
    suspend fun refresh() {
        repository.remoteSource.fetchUsersPage(1, ConfigSource.PAGE_SIZE, true)
    }
}
