package app.di

import app.lazylist.ListItem
import app.paging4.ListCallbacks
import app.paging4.PagingController
import app.ui.toUiModel
import app.ui2.toEntity
import notifications.NotificationApi

/**
 * The notifications list's pages (GET notifications?page=&items=), made into the list's UI models;
 * the controller is made when the list's view model first asks for it.
 */
class PagingModule(api: NotificationApi) {
    val pagingController: Lazy<PagingController> = lazy {
        PagingController(ListCallbacks(), PAGE_SIZE) { page, pageSize ->
            api.fetchNotifications(page, pageSize).notifications.map { ListItem(it.id, it.toEntity().toUiModel()) }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
