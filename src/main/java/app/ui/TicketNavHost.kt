@file:OptIn(com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class, androidx.compose.animation.ExperimentalAnimationApi::class)

package app.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.navigation.compose.currentBackStackEntryAsState
import app.navigation.LocalNavController
import app.navigation.NavGraphs
import app.ui2.BottomNavBar
import android.content.ContextWrapper
import app.home.NoNavigation
import app.home.OpenEventByEventId
import app.home.OpenEventNavigation
import app.home.OpenMeetingByMeetingId
import app.home.OpenMeetingRequestByMeetingId
import app.home.OpenProfileNavigation
import app.home.OpenSelectEventNavigation
import app.home.OpenThreadNavigation
import app.home.OpenUserProfileByUserId
import app.home.RefreshUserNavigation
import app.home.SetUserAction
import app.navigation.navigateToChat
import app.navigation.navigateToUserProfile
import app.user.HomeEventHandler
import app.user.UserSessionViewModel
import com.selderia.techne_summit.modules.home.presentation.HomeActivity
import kotlinx.coroutines.launch
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import navigation.NavigationDestination

/**
 * The home's screens: the main graph in the nav controller TicketScreen provides, with its sheet
 * destinations over it and, on the bottom bar's own routes, the bottom bar ([screenState] is the
 * flag it hands its Messages item). [viewModel] and [context] are the home's: the notifications'
 * tapped actions go through the home's event handler (by the bottom bar's tab shown, 0 the home), and the
 * home view model's navigation states open their screens. Over them all, the tutorial's spotlight
 * (StoryViewer).
 */
@Composable
fun TicketNavHost(
    viewModel: UserSessionViewModel,
    context: Context,
    screenState: MutableState<Boolean>?,
    bottomSheetNavigator: BottomSheetNavigator,
) {
    val navController = LocalNavController.current
    val entry by navController.currentBackStackEntryAsState()
    val tabPosition by rememberUpdatedState(NavigationDestination.values().indexOfFirst { it.route == entry?.destination?.route })
    LaunchedEffect(viewModel) {
        val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<HomeActivity>().first()
        // The taps on notifications (sent as in the background): a push the running app receives is not opened by itself.
        launch { viewModel.permissionState.collect { HomeEventHandler(activity, tabPosition)(it) } }
        viewModel.state.collect { state ->
            when (state) {
                is OpenEventByEventId -> navController.navigate("agenda_details_screen/${state.eventId}")
                is OpenMeetingByMeetingId -> navController.navigate("meeting_details_screen/${state.meetingId}")
                is OpenMeetingRequestByMeetingId -> navController.navigate("request_details_screen/${state.meetingId}")
                is OpenUserProfileByUserId -> navController.navigateToUserProfile(state.userId)
                is OpenThreadNavigation -> navController.navigateToChat(state.threadId)
                OpenProfileNavigation -> navController.navigate("user_profile_screen") { launchSingleTop = true }
                OpenSelectEventNavigation -> navController.navigate("choose_event_screen_main") { launchSingleTop = true }
                OpenEventNavigation -> navController.navigate("agenda_screen") { launchSingleTop = true }
                RefreshUserNavigation -> viewModel.setEvent(SetUserAction)
                else -> return@collect
            }
            // Done: the same navigation may come again.
            viewModel.updateState(NoNavigation)
        }
    }
    Box {
        ModalBottomSheetLayout(bottomSheetNavigator) {
            Scaffold(
                bottomBar = {
                    if (NavigationDestination.values().any { it.route == entry?.destination?.route }) {
                        BottomNavBar(navController, screenState?.value ?: false)
                    }
                },
            ) { padding ->
                DestinationsNavHost(
                    NavGraphs.mainGraph,
                    Modifier.padding(padding),
                    engine = rememberAnimatedNavHostEngine(),
                    navController = navController,
                )
            }
        }
        // The tutorial's spotlight over the screens: the steps their targets mark (withSpotlight).
        StoryViewer()
    }
}
