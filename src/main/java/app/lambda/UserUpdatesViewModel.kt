package app.lambda

import sessions.update.BaseViewModel

import app.network.cache.DelegatingAdapter

import domain.user.CreateUserUseCase

import errors.ErrorHolder

import forgotpassword.ui.ClickEvent
import forgotpassword.ui.ForgotPasswordEvent
import forgotpassword.ui.ForgotPasswordViewState
import forgotpassword.ui.SubmitEvent

import kotlin.coroutines.EmptyCoroutineContext

import mvi.NavigationMarker
import mvi.ViewState

import reducers.StateUpdate

class UserUpdatesViewModel(
    val repository: DelegatingAdapter,
    getUserUpdatesUseCase: CreateUserUseCase,
) : BaseViewModel(
        getUserUpdatesUseCase,
    ) {
    override fun createInitialState(): ViewState = ForgotPasswordViewState()

    override fun onEvent(event: NavigationMarker) {
        // A non-ForgotPasswordEvent fails this cast; other ForgotPasswordEvent types throw
        // ErrorHolder below.
        val formEvent = event as ForgotPasswordEvent
        when (formEvent) {
            is SubmitEvent -> {
                // With no state or no email text, an empty string is still submitted.
                val state = getLoadingState() as ForgotPasswordViewState?
                val email = (state?.email?.text?.value as String?) ?: ""

                // The request runs in a launched coroutine, so onEvent returns before it
                // completes.
                launchWithContext(EmptyCoroutineContext) {
                    LoadInitialEventAction(
                        this@UserUpdatesViewModel,
                        email,
                    )()
                }
            }

            ClickEvent ->
                updateState(StateUpdate(2))

            else -> throw ErrorHolder(18)
        }
    }
}
