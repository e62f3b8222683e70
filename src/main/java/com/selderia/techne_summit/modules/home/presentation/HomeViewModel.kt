/*
 * Drives the home screen. Events update the device token, reload and store the user on retry, or
 * send a command to navigate to the kids screen. The notification manager's stream is split into
 * active and inactive notifications. The manager's scope is cancelled when this view model is
 * cleared.
 */
package com.selderia.techne_summit.modules.home.presentation

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.ErrorHandler
import home.NavigateToMyKidsCommand
import homemodel.HomeEvent
import homemodel.HomeScreenState
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import mvi.ScreenState
import mvi.UiState
import notification.AppNotificationManager
import userdomain.GetUserUseCase
import userdomain.SetUserUseCase
import userdomain.UpdateUserUseCase

class HomeViewModel(
    val updateUserUseCase: UpdateUserUseCase,
    val getUserUseCase: GetUserUseCase,
    val setUserUseCase: SetUserUseCase,
    val deviceId: String,
    val notificationManager: AppNotificationManager,
) : BaseViewModel<UiState, HomeEvent>() {

    /**
     * On an error, sends the command that shows the loading-error indicator.
     */
    val errorHandler = ErrorHandler {
        sendCommand(HomeCommand.LoadingErrorCommand.Show)
    }

    /**
     * Both filters read the same notifications flow with opposite isActive checks, so each
     * notification reaches exactly one of the two.
     */
    val positiveFilter = notificationManager.notifications.asSharedFlow().filter { it.isActive() }
    val negativeFilter = notificationManager.notifications.asSharedFlow().filter { !it.isActive() }

    override fun onCleared() {
        // Cancels all work still running in the notification manager's scope once this view model
        // is cleared.
        notificationManager.scope.cancel()
    }

    override fun onEvent(event: HomeEvent) {
        when (event) {
            HomeEvent.UpdateDeviceToken -> {
                // This event launches in viewModelScope directly, while Retry goes through
                // launchCoroutine.
                viewModelScope.launch {
                    updateUserUseCase(deviceId)
                }
            }

            HomeEvent.Retry -> {
                launchCoroutine(EmptyCoroutineContext) {
                    // Fetches the user and passes the result straight to the setter use case.
                    setUserUseCase(getUserUseCase())
                }
            }

            HomeEvent.MyKidsClicked -> {
                sendCommand(NavigateToMyKidsCommand)
            }
        }
    }

    override fun initialScreenState(): ScreenState {
        return HomeScreenState.Idle
    }
}
