package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import app.home.HomeSection
import app.home2.NoOpEvent
import app.home2.UserHomeViewState
import app.session2.SessionViewModel
import app.tutorial.model.UserModel

/**
 * The user home's holder over the view model's [UserHomeViewState], under the names MeetingRoute
 * reads. MeetingRoute hands them on by position to HomeScreenContent, whose parameters name what
 * each is: profile is isRefreshing, highlights the user, announcements the ticket dialog's flag,
 * selectedTab the tutorial's flag; the five sections are the feed's list, each with its error flag
 * and the retry.
 */
internal class SessionViewHolder(private val viewModel: SessionViewModel) {

    private val state: UserHomeViewState = viewModel.state() ?: UserHomeViewState()

    /** Recommended sessions. */
    val agenda: State<Any?> = HomeSection(state.recommendedSessions, state.recommendationError, ::retry)

    val speakers: State<Any?> = HomeSection(state.ourSpeakers, state.ourSpeakersError, ::retry)

    val sponsors: State<Any?> = HomeSection(state.ourSponsors, state.ourSponsorsError, ::retry)

    val partners: State<Any?> = HomeSection(state.partners, state.partnersError, ::retry)

    /** The investors. */
    val bravano: State<Any?> = HomeSection(state.greatestInvestors, state.greatestInvestorsError, ::retry)

    /** The signed-in user, from the view model's user updates (see ClearStaleAction). */
    val highlights: State<UserModel?> = derivedStateOf { state.profile.value as? UserModel }

    /** The pull-to-refresh indicator. */
    val profile: MutableState<Boolean> = state.isRefreshing

    /** The ticket dialog. */
    val announcements: MutableState<Boolean> = state.showTicketDetailsDialog

    /** The home tutorial's prompt. */
    val selectedTab: MutableState<Boolean> = state.isTutorialVisible

    val isTutorialVisible: MutableState<Boolean> = state.isTutorialVisible

    val speakersFilterId: MutableState<Any?> = state.sessionSpeakersFilterId

    val investorsFilterId: MutableState<Any?> = state.investorsFilterId

    val isFullScreen: MutableState<Boolean> = mutableStateOf(false)

    /** The last event the home activity handed this screen. */
    val activityEvent: MutableState<Any?> = mutableStateOf(null)

    /** A failed section's retry: every section reloads, as pull to refresh does. */
    private fun retry() = viewModel.handleEvent(NoOpEvent)

    /** Closes the ticket dialog. */
    fun onDismiss() {
        announcements.value = false
    }

    fun onVisibilityChanged(event: Any?) {
        activityEvent.value = event
    }
}
