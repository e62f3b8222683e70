package app.ui2

import android.content.Intent
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation.LocalNavController
import app.navigation.destinations.RequestMeetingScreenDestination
import app.page.TicketViewModel
import app.ui.ViewModelStateHandler
import app.ui.ViewModelSupport
import app.ui.event.DirectoryMemberProfileViewState
import app.ui.event.OpenRequestMeeting
import app.ui.event.OpenSessionDetailsAction
import app.ui.event.OpenUrl
import app.ui.event.SessionDetailsAction
import app.ui.event.SessionEvent
import app.ui.event.SessionItemClicked
import app.ui.event.ToggleAddToScheduleClicked
import meetingdetail.MeetingDetailEvent
import profilestate.BackPressed
import profilestate.MessageClicked
import profilestate.Refreshed
import profilestate.SettingsClicked
import sharing.ShareCommand
import speaker.ui.SpeakerDetailsUIModel
import ui.fling.FlingState

/**
 * The member profile's route (a user, a session speaker or an exhibitor): its view model's state feeds the
 * profile's body, ProfileScreens.renderProfileScreen, whose lambdas send the view model's events; the view
 * model's one-shot updates navigate.
 */
object MateScreen {

    @Composable
    operator fun invoke(viewModel: TicketViewModel? = null) {
        val screenViewModel = viewModel ?: hiltViewModel<TicketViewModel>()
        val state = remember { screenViewModel.getLoadingState() ?: DirectoryMemberProfileViewState() }
        val navController = LocalNavController.current
        val context = LocalContext.current
        val uriHandler = LocalUriHandler.current
        val onEvent: (SessionEvent) -> Unit = { event -> state.actions?.onEvent?.invoke(event) }
        val density = LocalDensity.current
        // The picture's height: it folds from 72dp to none as the profile scrolls up, and after a fling settles
        // to the nearer end.
        val decay = rememberSplineBasedDecay<Float>()
        val collapsingBehavior = remember(density) { FlingState(density, 0.dp, 72.dp, true, spring(), decay) }
        val sessionOf = { id: String -> (state.userUIModel.value as? SpeakerDetailsUIModel)?.sessions?.firstOrNull { it.id.toString() == id } }

        ProfileScreens.renderProfileScreen(
            isRefreshing = state.isRefreshing,
            networkError = state.networkError,
            techneUser = state.techneUserUIModel,
            infoList = state.infoList,
            userTalleZo = state.userTalleZo,
            collapsingBehavior = collapsingBehavior,
            onRefresh = { onEvent(Refreshed) },
            onBackClicked = { onEvent(BackPressed) },
            onViewDetailsClicked = { id -> onEvent(SessionItemClicked(id.toInt())) },
            onAddToScheduleClicked = { id -> sessionOf(id)?.let { onEvent(ToggleAddToScheduleClicked(it)) } },
            // A restricted session's details stay closed: the profile offers no way past the pass.
            onViewDetailsButtonClickedRestricted = {},
            onAddToFavoritesClicked = { onEvent(SettingsClicked) },
            onSendMessageClicked = { onEvent(MessageClicked) },
            isUserAboveStandardPass = state.showMatchmakingViews,
            actions = state.actions,
        )

        // The view model's one-shot updates: back, share, a meeting request with the member, a
        // session's details, a link.
        val onUpdate: (Any) -> Unit = remember(navController, context, uriHandler) { { update ->
            when (update) {
                is MeetingDetailEvent -> when (update.kind) {
                    14 -> navController.popBackStack()
                    15 -> share(context, state.userUIModel.value?.name)
                }
                is ShareCommand -> share(context, update.text)
                is OpenRequestMeeting ->
                    navController.navigate(RequestMeetingScreenDestination.buildRoute(update.memberUiModel, null).route)
                // AgendaDetailsDestination's route.
                is OpenSessionDetailsAction -> navController.navigate("agenda_details_screen/${update.sessionId}")
                is SessionDetailsAction -> navController.navigate("agenda_details_screen/${update.sessionId}")
                is OpenUrl -> runCatching { uriHandler.openUri(update.url) }
            }
        } }
        ViewModelStateHandler(screenViewModel)
        ViewModelSupport.ViewModelContent(screenViewModel, onUpdate)
    }

    private fun share(context: android.content.Context, text: String?) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.orEmpty())
        context.startActivity(Intent.createChooser(intent, null))
    }
}
