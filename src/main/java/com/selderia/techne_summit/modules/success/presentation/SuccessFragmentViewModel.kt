/*
 * Backs the success screen. On creation it sets isLoggedIn to whether the current user has an
 * access token. Resend calls forgotPassword with the email the fragment stored in state, and
 * continue emits NavigateNext.
 */
package com.selderia.techne_summit.modules.success.presentation

import auth.AuthRepository
import base.BaseViewModel
import domain.GetUserUseCase
import kotlin.coroutines.EmptyCoroutineContext
import successcontract.SuccessEffect
import successcontract.SuccessEvent
import successcontract.SuccessState

class SuccessFragmentViewModel(private val repository: AuthRepository,
                               private val getUserUseCase: GetUserUseCase) :
    BaseViewModel<SuccessEvent, SuccessState, SuccessEffect>() {


    init {
        launchCoroutine(EmptyCoroutineContext) {
            (currentState() as SuccessState?)?.isLoggedIn?.value = getUserUseCase.execute().accessToken != null
        }
    }

    override fun handleEvent(event: SuccessEvent) {

        when (event) {
            // If the stored email is null, the repository is not called and no effect follows.
            SuccessEvent.OnResendClicked -> launchCoroutine(EmptyCoroutineContext) {
                (currentState() as SuccessState?)?.email?.value?.let { repository.forgotPassword(it) }
            }

            SuccessEvent.OnContinueClicked -> setEffect { SuccessEffect.NavigateNext }
        }
    }

    override fun createInitialState() = SuccessState()

}
