package app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.runtime.DisposableEffect
import app.home2.RefreshEvent
import app.home2.ConnectedEvent
import app.home2.DisconnectedEvent
import app.tutorial.model.UserModel
import androidx.compose.runtime.derivedStateOf
import app.R
import app.home2.ClearAllEvent
import app.home2.ErrorAction
import app.home2.HistoryEvent
import app.home2.ItemEvent
import app.home2.ItemPartnerClicked
import app.home2.ItemSponsorClicked
import app.home2.NoOpEvent
import app.home2.PageEvent
import app.home2.ResetEvent
import app.home2.SessionEvent as SessionClicked
import app.home2.SettingsEvent
import app.mvi.BaseMviState
import app.session2.ErrorKind
import app.session2.EventAction
import app.session2.ResultHandler
import app.session2.SessionViewModel
import app.navigation.destinations.NetworkMemberProfileDestination

/** A one-shot update of the user home view model. */
internal typealias SessionEvent = BaseMviState

/** Sections of "see more", by [HistoryEvent.index]. */
private const val SEE_MORE_SESSIONS = 0
private const val SEE_MORE_SPEAKERS = 1
private const val SEE_MORE_INVESTORS = 2

// MeetingRoute's callbacks, handed on by position to HomeScreenContent: each is named here as
// MeetingRoute calls it, and does what the parameter it lands on names.

/** The header's event (HomeScreenContent's userEvent): the signed-in user's default event. */
internal val SessionViewModel.isRefreshing: State<Any?>
    get() = state()?.profile?.let { user -> derivedStateOf { (user.value as? UserModel)?.defaultEvent } } ?: mutableStateOf(null)

/** The tutorial's skip: marks the home tutorial seen and closes it. */
internal fun SessionViewModel.refresh() = handleEvent(DisconnectedEvent)

/** The tutorial's try: marks the home tutorial seen. */
internal fun SessionViewModel.onNotificationsClicked() = handleEvent(ConnectedEvent)

/** Opens the ticket dialog (the quick check-in ticket). */
internal fun SessionViewModel.onProfileClicked() {
    state()?.showTicketDetailsDialog?.value = true
}

/** The notifications icon. */
internal fun SessionViewModel.onSpeakersClicked() = handleEvent(ClearAllEvent)

/** The user's name: the profile. */
internal fun SessionViewModel.onAgendaClicked() = handleEvent(ResetEvent)

/** The sections' "see more": ResultHandler's code 0 (HistoryEvent of the section). */
internal fun SessionViewModel.onSponsorsClicked() {
    ResultHandler(this, 0)(SEE_MORE_SESSIONS)
}

internal fun SessionViewModel.onExpandClicked(holder: SessionViewHolder) {
    ResultHandler(this, 0)(SEE_MORE_SPEAKERS)
}

internal fun SessionViewModel.onCollapseClicked(holder: SessionViewHolder) {
    ResultHandler(this, 0)(SEE_MORE_INVESTORS)
}

/** Pull to refresh, and a failing section's retry: every section back to placeholders, then loaded again. */
internal fun SessionViewModel.onShareClicked(context: Context, holder: SessionViewHolder) = handleEvent(NoOpEvent)

/**
 * Carries out a one-shot update: opens the clicked item's screen or link, or the screen a header
 * button stands for.
 */
internal fun handleSessionEvent(
    event: SessionEvent,
    navController: NavController,
    holder: SessionViewHolder,
    context: Context,
    uriHandler: UriHandler,
) {
    when (event) {
        is EventAction -> when (val clicked = event.event) {
            is SessionClicked -> navController.navigateSafely(route("agenda_details_screen/${clicked.sessionId}"))
            is SettingsEvent -> navController.navigateSafely(NetworkMemberProfileDestination.buildRoute(clicked.speakerId, directory.SessionSpeaker))
            is PageEvent -> navController.navigateSafely(NetworkMemberProfileDestination.buildRoute(clicked.investorId, directory.User))
            is ItemEvent -> navController.navigateSafely(NetworkMemberProfileDestination.buildRoute(clicked.exhibitorId, directory.Exhibitor))
            is ItemPartnerClicked -> uriHandler.openUri(clicked.url)
            is ItemSponsorClicked -> uriHandler.openUri(clicked.url)
            is HistoryEvent -> when (clicked.index) {
                SEE_MORE_SESSIONS -> navController.navigateSafely(route("agenda_screen"))
                SEE_MORE_SPEAKERS -> (holder.speakersFilterId.value as? Int)?.let(navController::navigateToDirectory)
                else -> (holder.investorsFilterId.value as? Int)?.let(navController::navigateToDirectory)
            }
        }
        is ErrorAction -> when (event.kind) {
            ErrorKind.CLEAR_ALL -> navController.navigateSafely(route("notifications_list_screen"))
            ErrorKind.RESET -> navController.navigateSafely(route("user_profile_screen"))
            ErrorKind.DISMISS -> holder.isTutorialVisible.value = false
            ErrorKind.BACK -> navController.popBackStack()
        }
    }
}

private fun route(route: String) = com.ramcosta.composedestinations.spec.Direction(route)

/** Hands each one-shot update of the view model to [onEvent], once. */
@Composable
internal fun CollectSessionEvents(viewModel: SessionViewModel, onEvent: (SessionEvent) -> Unit) {
    ViewModelSupport.ViewModelContent(viewModel) { onEvent(it as SessionEvent) }
}

/** When the screen stops, its tutorial overlay closes (the view model's refresh event). */
@Composable
internal fun SessionLifecycleEffects(viewModel: SessionViewModel) {
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(viewModel, lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) viewModel.handleEvent(RefreshEvent)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
