/*
 * Turns forgot-password screen events into actions. Submit reads the typed email from the current
 * state and runs the reset use case in a coroutine. Back sends a command to navigate back to
 * sign-in.
 */
package com.selderia.techne_summit.modules.forgotpassword.presentation

import base.BaseViewModel
import forgotpassword.ForgotPasswordCommand
import forgotpassworddomain.ResetPasswordUseCase
import forgotpasswordmodel.ForgotPasswordEvent
import forgotpasswordmodel.ForgotPasswordState
import kotlin.coroutines.EmptyCoroutineContext

class ForgotPasswordViewModel(
    val resetPasswordUseCase: ResetPasswordUseCase,
) : BaseViewModel<ForgotPasswordState, ForgotPasswordEvent>() {
    override fun onEvent(event: ForgotPasswordEvent) {
        when (event) {
            is ForgotPasswordEvent.Submit -> {
                // If the state, the text field state or its value is null, the email becomes an
                // empty string, so the reset use case still runs.
                val email = currentState()?.animatedEditTextAtomState?.textState?.value
                    ?: ""
                launchCoroutine(EmptyCoroutineContext) {
                    resetPasswordUseCase(
                        email
                    )
                }
            }

            ForgotPasswordEvent.Back -> {
                sendCommand(ForgotPasswordCommand.NavigateBackToSignIn)
            }
        }
    }

    override fun createInitialState(): ForgotPasswordState {
        // The text field state starts as null, which is why Submit null-checks every step of the
        // path.
        return ForgotPasswordState(null)
    }
}
