package app.userlist

import app.bravano.ExhibitorRepository
import app.internal.PageSource
import app.lazylist.ListItem
import ui.toRecommendedRow

/**
 * The recommended exhibitors' rows (GET bravano/recommendations): a click ([onUpdate]), the
 * favourite toggle ([onError]) and the chat icon ([dispatcher]) are the view model's.
 */
class UserListSource(private val repository: ExhibitorRepository) : PageSource {
    var onUpdate: ((Any?) -> Unit)? = null
    var onError: ((Any?) -> Unit)? = null
    var dispatcher: ((Any?, Any?) -> Unit)? = null

    override suspend fun loadPage(page: Int, pageSize: Int): List<ListItem> =
        repository.listBravano(page, pageSize).map { exhibitor ->
            val row = exhibitor.toRecommendedRow({ onUpdate?.invoke(it) }, { onError?.invoke(it) }, { i, m -> dispatcher?.invoke(i, m) })
            ListItem(row.uniqueId, row)
        }
}
