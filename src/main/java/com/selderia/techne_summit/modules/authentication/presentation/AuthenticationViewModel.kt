/*
 * A view model exposing a one-shot navigation event; its init builds an error handler whose block
 * posts that navigation event and then a generic UI error.
 */
package com.selderia.techne_summit.modules.authentication.presentation

import account.AuthenticationUseCase
import base.BaseViewModel
import base.CoroutineErrorHandler
import errors.UiError
import events.SingleLiveEvent
import extensions.post

class AuthenticationViewModel(savedStateHandle: AuthenticationUseCase, deviceId: String) : BaseViewModel() {

    val navigationEvent = SingleLiveEvent<Unit>()

    init {
        CoroutineErrorHandler {
            post(navigationEvent, Unit)
            post(errorEvent, UiError.Generic)
        }
    }
}
