package app.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.R
import app.chat.ChatNavigationEffect
import app.meetings.IdNavigationEffect
import app.navigation.NavigationEffect
import app.navigation.navigateToChat
import app.navigation.navigateToUserProfile
import app.paging.PageItem
import app.paging4.PagingController
import app.selection.DeepLinkViewModel
import app.selection.events.NotificationClicked
import notifications2.NotificationUIModel
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The notifications list: the pages [events] loaded, each notification a row that sends
 * [NotificationClicked] (and becomes [selectedIndex]); reaching the end loads the next page.
 */
@Composable
fun DeepLinkList(
    events: PagingController,
    listState: LazyListState,
    selectedIndex: MutableIntState,
    viewModel: DeepLinkViewModel,
) {
    val page by events.pagingData.state.collectAsState()
    val onNotificationClicked: (NotificationUIModel) -> Unit = remember(viewModel) {
        { notification -> viewModel.setEvent(NotificationClicked(notification)) }
    }
    LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
        itemsIndexed(page.items) { index, item ->
            val notification = (item as? PageItem)?.content?.data as? NotificationUIModel
            if (notification != null) {
                NotificationUtils.ShowNotification(notification) {
                    selectedIndex.intValue = index
                    onNotificationClicked(it)
                }
            }
        }
        item {
            when {
                page.isLoading -> CircularProgressIndicator(modifier = Modifier.padding(16.dp))
                page.items.isEmpty() -> Text(text = stringResource(R.string.notifications_empty), modifier = Modifier.padding(16.dp))
                // The end of the list is shown: the next page loads, once per list size; a failure
                // goes to the view model's error handler.
                !page.endReached -> LaunchedEffect(page.items.size) {
                    viewModel.launchWithContext(EmptyCoroutineContext) { events.loadMore() }
                }
            }
        }
    }
}

/**
 * Carries out the notifications list's navigation [effect]: back (2), the user's profile (3), the
 * events list (4), home (5); a session (5), meeting (6), meeting request (7) or member profile (8)
 * by id; a chat thread. The screen passes its [context] along; no route here needs it.
 */
@Suppress("UNUSED_PARAMETER")
fun openTicket(navController: NavHostController, context: Context, effect: Any) {
    when (effect) {
        is ChatNavigationEffect -> effect.notification.actionId?.let { navController.navigateToChat(it) }
        is IdNavigationEffect -> when (effect.kind) {
            5 -> navController.navigate("agenda_details_screen/${effect.id}")
            6 -> navController.navigate("meeting_details_screen/${effect.id}")
            7 -> navController.navigate("request_details_screen/${effect.id}")
            8 -> navController.navigateToUserProfile(effect.id)
        }
        is NavigationEffect -> when (effect.kind) {
            2 -> navController.popBackStack()
            3 -> navController.navigate("user_profile_screen") { launchSingleTop = true }
            4 -> navController.navigate("choose_event_screen_main") { launchSingleTop = true }
            5 -> navController.navigate("user_home_screen") { launchSingleTop = true }
        }
    }
}
