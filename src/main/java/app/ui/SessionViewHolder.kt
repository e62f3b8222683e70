package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.home2.DisconnectedEvent
import app.home2.PagedUiModel
import app.home2.UserHomeViewState
import app.session2.SessionViewModel

/**
 * The user home screen's holder: the sections of the view model's [UserHomeViewState] under the
 * names the screen shows them by, and the screen's own flags (full screen, selected tab).
 */
internal class SessionViewHolder(private val viewModel: SessionViewModel) {

    private val state: UserHomeViewState = viewModel.state() ?: UserHomeViewState()

    /** Recommended sessions. */
    val agenda: MutableState<PagedUiModel?> = state.recommendedSessions

    val speakers: MutableState<Any?> = state.ourSpeakers

    val sponsors: MutableState<Any?> = state.ourSponsors

    val partners: MutableState<Any?> = state.partners

    /** Recommended exhibitors. */
    val bravano: MutableState<Any?> = state.headerSection

    /** The investors grid. */
    val highlights: MutableState<Any?> = state.greatestInvestors

    val announcements: MutableState<Any?> = state.statistics

    /** The signed-in user, from the view model's user updates (see ClearStaleAction). */
    val profile: MutableState<Any?> = state.profile

    val isTutorialVisible: MutableState<Boolean> = state.isTutorialVisible

    val speakersFilterId: MutableState<Any?> = state.sessionSpeakersFilterId

    val selectedTab: MutableState<Int> = mutableStateOf(0)

    val isFullScreen: MutableState<Boolean> = mutableStateOf(false)

    /** The last event the home activity handed this screen. */
    val activityEvent: MutableState<Any?> = mutableStateOf(null)

    /** Closing the tutorial marks it seen. */
    fun onDismiss() = viewModel.handleEvent(DisconnectedEvent)

    fun onVisibilityChanged(event: Any?) {
        activityEvent.value = event
    }
}
