/*
 * Drives a screen listing notifications: it loads a paged list, saves the current user with a zero
 * notifications count on start, and turns incoming events into navigation effects. When a clicked
 * notification has not been seen, it is marked seen on the server first and its row is replaced in
 * the paged list. Its clickAction then picks a screen. A close event maps to a navigation effect,
 * a refresh event reloads the list, and any other event type throws.
 */
package app.selection

import errors.ErrorHolder
import notifications.NotificationApi
import app.chat.ChatNavigationEffect
import app.di.PagingModule
import app.lazylist.ListItem
import app.meetings.IdNavigationEffect
import app.mvi.NavigationMarker
import app.navigation.NavigationEffect
import app.network.ServiceProvider
import app.paging4.PagingController
import app.selection.events.CloseRequested
import app.selection.events.DeepLinkEvent
import app.selection.events.NotificationClicked
import app.selection.events.RefreshRequested
import app.tutorial.model.UserModel
import app.mvi.ViewState
import app.ui2.toEntity
import app.ui.toUiModel
import kotlin.coroutines.EmptyCoroutineContext

class DeepLinkViewModel (
    pagingModule: PagingModule,
    val api: ServiceProvider<NotificationApi>,
    val getUserUseCase: domain.user.GetUserUseCase,
    val setUserUseCase: domain.user.ListUsersUseCase,
    getUserUpdatesUseCase: domain.user.CreateUserUseCase
) : app.favourites.UserUpdatesViewModel<ViewState, NavigationMarker> (getUserUpdatesUseCase) {

    /**
     * The controller is read from the module's Lazy at construction, which forces its value, so
     * one controller serves the initial load, row updates and refreshes.
     */
    val userState: PagingController = (pagingModule.pagingController as Lazy<*>).value as PagingController

    init {
        // The first page load starts as soon as the view model exists, in its own coroutine, apart
        // from the user save below.
        super.launchWithContext(context = EmptyCoroutineContext) { userState.refresh() }
        // The current user is saved back locally with its notifications count set to 0, and refresh is
        // requested.
        super.launchWithContext(context = EmptyCoroutineContext) { setUserUseCase.userRepository.localDataSource.saveUser((getUserUseCase.execute().copy(notificationsCount = 0)), refresh = true) }
    }

    override fun getSecondaryState(): ViewState = DeepLinkViewState()

    /** A navigation the screen carries out, as a one-shot update. */
    private fun updateState(block: NavigationEffect) = updateState(state = block)

    /**
     * Because of the cast, a marker that is not a DeepLinkEvent fails with ClassCastException
     * before any branch runs.
     */
    override fun handleEvent(event: NavigationMarker) {
        val deepLinkEvent = event as DeepLinkEvent
        if (deepLinkEvent is NotificationClicked) {
            val notification = deepLinkEvent.notification
            super.launchWithContext(context = EmptyCoroutineContext) {
                dismissError()
                var currentNotification = notification
                // Unseen notifications are fetched again and their list entry replaced before navigating.
                if (notification.seen != true) {
                    // This runs in the launched coroutine after dismissError, and the returned
                    // model replaces the clicked one when the navigation is chosen.
                    val response = api.service.markSeen(id = notification.id)
                    currentNotification = response.notificationDataModel.toEntity().toUiModel()
                    userState.updateItem(item = (ListItem(id = currentNotification.id, data = currentNotification)))
                }
                val actionId = currentNotification.actionId
                // Unknown or null actions navigate nowhere, and the id-based actions do nothing
                // when actionId is null. For example, open_meeting with an actionId of 42 gives
                // IdNavigationEffect(42, 6).
                when (currentNotification.clickAction) {
                    "open_chat" -> { updateState(block = ChatNavigationEffect(currentNotification, 29)) }
                    "open_my_agenda" -> { if (actionId != null) updateState(block = IdNavigationEffect(actionId.toInt(), 5)) }
                    "open_profile" -> { updateState(block = NavigationEffect(3)) }
                    "list_events" -> { updateState(block = NavigationEffect(4)) }
                    "open_meeting" -> { if (actionId != null) updateState(block = IdNavigationEffect(actionId.toInt(), 6)) }
                    "open_meeting_request" -> { if (actionId != null) updateState(block = IdNavigationEffect(actionId.toInt(), 7)) }
                    "open_another_profile" -> { if (actionId != null) updateState(block = IdNavigationEffect(actionId.toInt(), 8)) }
                    "open_home" -> { updateState(block = NavigationEffect(5)) }
                }
                // This is reached after every click, whether or not a navigation effect was set.
                retry()
            }
        } else if (deepLinkEvent == CloseRequested) {
            updateState(block = NavigationEffect(2))
        } else if (deepLinkEvent != RefreshRequested) {
            // Any DeepLinkEvent other than NotificationClicked, CloseRequested and
            // RefreshRequested ends here.
            throw ErrorHolder(18)
        } else {
            super.launchWithContext(context = EmptyCoroutineContext) { userState.refresh() }
        }
    }

}
