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
