package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.mvi.ViewState

/** Sends the device's push token, id and language to the server. */
data object UpdateUserAction : NavigationAction()

/** Saves the current user again, marking it as having a notification. */
data object SetUserAction : NavigationAction()

/** Changes nothing. */
data object EmptyAction : NavigationAction()

/** Takes down the message currently shown. */
data object ClearAction : NavigationAction()

/** Opens a chat thread. */
data class OpenThread(val threadId: String) : NavigationAction()

/** The home screen's state before any navigation. */
data object NoNavigation : NavigationEvent()

/** Back to the app's start (the splash), after a logout. */
data object OpenStart : NavigationEvent()

/** Navigation to a chat thread. */
data class OpenThreadNavigation(val threadId: String) : NavigationEvent()

/** The home activity's flags. */
class HomeActivityViewState : ViewState {
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false)
    override val networkError: MutableState<Boolean> = mutableStateOf(false)
    /** The flag the home's bottom bar hands its Messages item (TicketScreen reads it as screenState). */
    val screenState: MutableState<Boolean> = mutableStateOf(false)
}

/** Navigation to the user's own profile (a notification's open_profile on the home tab). */
data object OpenProfileNavigation : NavigationEvent()

/** Navigation to the events list (a notification's list_events). */
data object OpenSelectEventNavigation : NavigationEvent()

/** Navigation to the agenda (a notification's open_my_agenda away from the home tab). */
data object OpenEventNavigation : NavigationEvent()

/** The user is saved again, marked as having a notification (update_profile or open_profile away from the home tab). */
data object RefreshUserNavigation : NavigationEvent()
