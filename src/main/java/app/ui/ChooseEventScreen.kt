/*
 * Builds the choose-event screen, reached through two entry composables that differ only in
 * whether the user came from sign-in. The view state, event list and dots list are taken from the
 * UserViewModel once and kept. The screen's callbacks receive an event id as a string, map it back
 * to the event model, and send the matching action through setEvent. Effects coming back from the
 * view model go to onUiState, which navigates, opens a URL, restarts the app at another activity,
 * or flips the local flag. That flag, together with a non-null complete-ticket model, decides
 * whether the bottom sheet is shown.
 */
package app.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation.LocalNavController
import app.permissions.openUrl
import app.registration.UserViewModel
import app.ui.ViewModelSupport.ViewModelContent
import chooseevent.BackClicked
import chooseevent.ChooseEventAction
import chooseevent.ChooseEventScreenViewState
import chooseevent.CloseCompleteTicketSheet
import chooseevent.CompleteTicketClicked
import chooseevent.EventClicked
import chooseevent.LogoutClicked
import chooseevent.NavigateBack
import chooseevent.OpenCompleteTicketBottomSheet
import chooseevent.OpenCompleteTicketLink
import chooseevent.OpenCompleteTicketSheet
import chooseevent.OpenEventHome
import chooseevent.OpenEventNotRegistered
import chooseevent.OpenEventNotRegisteredSideEffect
import chooseevent.OpenLogin
import chooseevent.RefreshEvents
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.selderia.techne_summit.modules.home.presentation.HomeActivity
import com.selderia.techne_summit.modules.splash.presentation.SplashActivity
import event.EventUiModel

/**
 * The entry used from sign-in: isFromAuth true, which selects the auth graph's not-registered
 * route.
 */
@Composable
fun FilterScreen(
    viewModel: UserViewModel? = null,
) {
    // A caller may pass its own view model; otherwise Hilt provides one.
    val viewModel = viewModel ?: hiltViewModel<UserViewModel>()
    // The two filter screens differ only in this flag.
    ChooseEventScreen(
        viewModel = viewModel,
        isFromAuth = true,
    )
}


/**
 * The same screen with isFromAuth false, which picks the main graph's not-registered route.
 */
@Composable
fun FilterScreenCollapsed(
    viewModel: UserViewModel? = null,
) {
    val viewModel = viewModel ?: hiltViewModel<UserViewModel>()
    ChooseEventScreen(
        viewModel = viewModel,
        isFromAuth = false,
    )
}

/**
 * The choose-event route (auth and main graphs, [isFromAuth]): the first commit's
 * [NetworkAwareScreens.NetworkAwareScreen] on the view model's state (its events and dots, network
 * error and refresh), under a bar with the signed-in user's name and log out, and the complete-ticket
 * sheet ([CompleteTicket]) while the view model has it open. The screen's callbacks hand on an event's
 * id; the event goes to the view model. Its effects navigate.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ChooseEventScreen(viewModel: UserViewModel, isFromAuth: Boolean) {
    val context = LocalContext.current
    val navController = LocalNavController.current
    val viewState = remember { viewModel.loadingState ?: ChooseEventScreenViewState() }
    // Runs after every successful composition, so the view state always holds the latest
    // isFromAuth.
    SideEffect { viewState.isFromAuth.value = isFromAuth }
    // Local to this composition and changed only by the OpenCompleteTicketSheet and
    // CloseCompleteTicketSheet effects.
    val showCompleteTicket = remember { mutableStateOf(false) }
    val events = remember { viewState.eventsList ?: SnapshotStateList() }
    // When the view state has no list, an empty local list stands in for it. withEvent matches ids
    // as text: id "12" finds the event whose eventId is 12, and an id with no match sends nothing.
    val dots = remember { viewState.eventsDotsList ?: SnapshotStateList() }
    // The screen's callbacks take an event's id.
    val withEvent: ((EventUiModel) -> ChooseEventAction) -> (String) -> Unit = remember {
        { action -> { id -> events.firstOrNull { it.eventId.toString() == id }?.let { viewModel.setEvent(action(it)) } } }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // The status-bar inset padding keeps the name and log-out button below the system bar.
        Row(
            modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars).fillMaxWidth().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Empty until the view state holds a user.
            Text(
                text = viewState.user.value?.userName.orEmpty(),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium,
            )
            // Log out is only an action here. The resulting OpenLogin effect restarts the app at
            // the splash activity.
            TextButton(onClick = { viewModel.setEvent(LogoutClicked) }) {
                Text(text = stringResource(2131820688))
            }
        }
        // weight(1f) gives the network-aware content all the height below the top bar.
        Box(modifier = Modifier.weight(1f)) {
            // The same list objects are passed, only retyped; erasure means the cast is not
            // checked at runtime. Buy ticket uses ticketLink, falling back to websiteUrl, then an
            // empty string.
            @Suppress("UNCHECKED_CAST")
            NetworkAwareScreens.NetworkAwareScreen(
                networkError = viewState.networkError,
                isRefreshing = viewState.isRefreshing,
                color1 = events as SnapshotStateList<Any>,
                color2 = dots as SnapshotStateList<Any>,
                onBackClicked = { viewModel.setEvent(BackClicked) },
                onRefresh = { viewModel.setEvent(RefreshEvents) },
                onGetStartedClicked = withEvent { EventClicked(it) },
                showNoAccessScreen = withEvent { OpenEventNotRegistered(it) },
                onBuyTicketClicked = withEvent { CompleteTicketClicked(it.ticketLink ?: it.websiteUrl.orEmpty()) },
                showCompleteTicket = withEvent { OpenCompleteTicketBottomSheet(it) },
            )
        }
    }

    val completeTicket = viewState.completeTicketUIModel
    // The sheet needs both the local flag and a model. Dismissing it calls the model's
    // onCloseClicked and does not clear the flag, so the sheet stays until
    // CloseCompleteTicketSheet arrives or the model becomes null.
    if (showCompleteTicket.value && completeTicket.value != null) {
        // Non-null here because of the check on the line above.
        ModalBottomSheet(onDismissRequest = completeTicket.value!!.onCloseClicked) {
            CompleteTicket(completeTicketUIModel = completeTicket)
        }
    }

    // Keyed on context, navController and isFromAuth, so the lambda is rebuilt whenever any of
    // them changes.
    val onUiState = remember(context, navController, isFromAuth) {
        { state: Any ->
            when (state) {
                // States not named here match no branch and are ignored. The not-registered route
                // is one of two prefixes followed by the event's name, main image URL and website
                // URL, each passed through encodeForRoute and joined by "/". A null value becomes
                // an empty segment.
                NavigateBack -> navController.navigateUp()
                OpenCompleteTicketSheet -> showCompleteTicket.value = true
                CloseCompleteTicketSheet -> showCompleteTicket.value = false
                is OpenCompleteTicketLink -> context.openUrl(state.url)
                is OpenEventNotRegisteredSideEffect -> navController.navigate(
                    (if (isFromAuth) "event_not_registered_screen_auth/" else "event_not_registered_screen_main/") +
                        encodeForRoute(state.event.name.orEmpty()) + "/" +
                        encodeForRoute(state.event.mainImageUrl.orEmpty()) + "/" +
                        encodeForRoute(state.event.websiteUrl.orEmpty())
                )
                // Entering an event restarts the app at HomeActivity in a fresh task, so back
                // cannot return to this screen.
                OpenEventHome -> context.restartAt(HomeActivity::class.java)
                // Logged out: the start decision opens the welcome screen.
                OpenLogin -> context.restartAt(SplashActivity::class.java)
            }
        }
    }
    // The state handler is composed first; ViewModelContent then receives onUiState for the
    // effects.
    ViewModelStateHandler(viewModel)
    ViewModelContent(viewModel, onUiState)
}

/** Opens [activity] as the only screen of a new task. */
private fun Context.restartAt(activity: Class<*>) {
    // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK. Together
    // they remove every activity of the task before the new one starts.
    startActivity(Intent(this, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
}
