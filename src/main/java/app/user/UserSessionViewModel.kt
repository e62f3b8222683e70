package app.user

import domain.user.CreateUserUseCase
import domain.user.FindUserUseCase
import domain.user.GetUserUseCase
import domain.user.ListUsersUseCase
import app.favourites.UserUpdatesViewModel
import app.foreground.ForegroundNotificationManager
import app.home.ClearAction
import app.home.EmptyAction
import app.home.HomeActivityViewState
import app.mvi.NavigationMarker
import app.home.NoNavigation
import app.home.OpenEventById
import app.home.OpenMeetingById
import app.home.OpenStart
import app.home.OpenMeetingRequestById
import app.home.OpenThread
import app.home.OpenUserProfileById
import app.home.SetUserAction
import app.home.UpdateUserAction
import app.mvi.BaseMviState
import app.compose.util.DismissMessage
import app.favourites.CoroutineErrorHandler
import app.ui.addNonNullItem
import app.mvi.ViewState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * ViewModel responsible for managing user session, update operations, and coordinating user-related use cases.
 */
class UserSessionViewModel(
    val updateUserUseCase: FindUserUseCase,
    val getUserUseCase: GetUserUseCase,
    val setUserUseCase: ListUsersUseCase,
    val deviceId: String,
    val notificationManager: ForegroundNotificationManager,
    getUserUpdatesUseCase: CreateUserUseCase
) : UserUpdatesViewModel<ViewState, NavigationMarker>(getUserUpdatesUseCase) {
    /**
     * Holds the error state logic for this ViewModel.
     */
    val errorHandler = CoroutineErrorHandler { uiState.addNonNullItem(it) }
    /**
     * The context the home's logout runs in: a failure goes to [errorHandler].
     */
    val launchContext: CoroutineContext get() = errorHandler
    /**
     * Notification manager actions for the UI that isEnabled marks (sent in the background).
     */
    val permissionState = notificationManager.events.asSharedFlow().filter { it.isEnabled() }
    /**
     * Notification manager actions for the UI that isEnabled does not mark.
     */
    val notificationState = notificationManager.events.asSharedFlow().filter { !it.isEnabled() }


    /**
     * Cancels the notification manager's scope when the ViewModel is cleared.
     */
    override fun onCleared() {
        // Only the notification manager's scope is cancelled here; viewModelScope coroutines are
        // cancelled when the ViewModel is cleared.
        notificationManager.scope.cancel(null)
    }

    /**
     * Returns the initial navigation state for this ViewModel.
     */
    override fun getInitialState(): BaseMviState = NoNavigation

    /**
     * Returns the secondary state logic for this ViewModel.
     */
    override fun getSecondaryState(): ViewState = HomeActivityViewState()

    /**
     * Logs out (the server refused the user): this device is unregistered and the stored user
     * cleared, then the home goes back to the app's start.
     */
    suspend fun logout() {
        setUserUseCase.userRepository.unregisterDevice(deviceId)
        updateState(OpenStart)
    }


    /**
     * Handles user-related and navigation events for this ViewModel.
     */
    override fun handleEvent(event: NavigationMarker) {
        when (event) {

            UpdateUserAction -> {
                // Runs in viewModelScope, so clearing the ViewModel cancels an update still in
                // progress.
                viewModelScope.launch(launchContext) {UpdateUserContinuation(this@UserSessionViewModel).run()}
            }

            // Unlike UpdateUserAction, this goes through the base class launcher instead of
            // viewModelScope directly.
            SetUserAction -> launchWithContext(EmptyCoroutineContext) {SetUserContinuation(this@UserSessionViewModel).run()}

            // EmptyAction changes no state.
            EmptyAction -> {}

            ClearAction -> {
                // Pushes a DismissMessage state to take down the message currently shown.
                updateState(DismissMessage(11))
            }

            /**
             * Navigation events are turned into state updates.
             */
            is OpenMeetingById -> updateState(NavigationEventUpdate(event, 0))

            is OpenMeetingRequestById -> updateState(NavigationEventUpdate(event, 1))

            is OpenEventById -> updateState(NavigationEventUpdate(event, 2))

            is OpenThread -> updateState(NavigationEventUpdate(event, 3))

            is OpenUserProfileById -> updateState(NavigationEventUpdate(event, 4))

        }
    }
}
