/*
 * Runs the start-up work once. It updates the user record with this device id and a null FCM
 * token, then asks the flow stepper for the start destination and sends it as a Navigate effect.
 * Errors from that work go to errorHandler. Events are ignored, so the screen reacts only to
 * effects.
 */
package com.selderia.techne_summit.modules.splash.presentation

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.resume.FlowStepper
import app.tutorial.model.UpdateUserDomainModel
import base.BaseViewModel
import base.CoroutineErrorHandler
import base.safeLaunch
import domain.user.GetUserUseCase
import domain.user.UpdateUserUseCase
import errormapping.toErrorType
import failure.NoConnectionError
import kotlinx.coroutines.launch
import mvi.ViewEvent
import app.mvi.ViewState
import navigation.StartDestination
import splashcontract.SplashEffect

class SplashViewModel(
    val deviceId: String,
    val userRepository: FlowStepper,
    private val updateUserUseCase: UpdateUserUseCase,
    private val analytics: AnalyticsTracker,
    private val getUserUseCase: GetUserUseCase
) : BaseViewModel<ViewEvent, ViewState, SplashEffect>() {


    // A missing connection is reported to the screen; any other failure retries the start-up work.
    private val errorHandler = CoroutineErrorHandler { error ->

        val errorReason = error.toErrorType(false)

        // The first branch matches only when toErrorType(false) maps the error to the
        // NoConnectionError object.
        when (errorReason) {
            NoConnectionError -> setEffect { SplashEffect.ShowNoConnection }
            else -> safeLaunch { emitState(userRepository.getStartDestination()) }
        }

    }

    init {
        viewModelScope.launch(errorHandler) {
            // Runs before the destination lookup. If it throws, the lookup below is skipped and
            // errorHandler decides what happens next.
            updateUserUseCase.execute(UpdateUserDomainModel(fcmToken = null, deviceId = deviceId))
            emitState(userRepository.getStartDestination())
        }
    }

    override fun handleEvent(event: ViewEvent) {

    }

    private fun emitState(state: StartDestination) {
        setEffect { SplashEffect.Navigate(state) }
    }
}
