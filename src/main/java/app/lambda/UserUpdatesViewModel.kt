/*
 * Turns forgot-password form events into state changes. A submit reads the email from the current
 * view state and launches LoadInitialEventAction, which sends the reset request. A click returns
 * the state to idle.
 */
package app.lambda

import app.favourites.UserUpdatesViewModel as BaseViewModel

import app.network.cache.DelegatingAdapter

import domain.user.CreateUserUseCase

import forgotpassword.ui.ClickEvent
import forgotpassword.ui.ForgotPasswordEvent
import forgotpassword.ui.ForgotPasswordViewState
import forgotpassword.ui.SubmitEvent
import forgotpassword.ui.UiStateIdle

import kotlin.coroutines.EmptyCoroutineContext

import app.mvi.NavigationMarker
import app.mvi.ViewState

class UserUpdatesViewModel(
    val repository: DelegatingAdapter,
    getUserUpdatesUseCase: CreateUserUseCase,
) : BaseViewModel<ViewState, NavigationMarker>(
        getUserUpdatesUseCase,
    ) {
    override fun getSecondaryState(): ViewState = ForgotPasswordViewState()

    override fun handleEvent(event: NavigationMarker) {
        // A non-ForgotPasswordEvent fails this cast.
        val formEvent = event as ForgotPasswordEvent
        when (formEvent) {
            is SubmitEvent -> {
                // A missing state, email field or text value gives an empty email rather than
                // skipping the request.
                val state = getLoadingState() as ForgotPasswordViewState?
                val email = (state?.email?.text?.value as String?) ?: ""

                launchWithContext(EmptyCoroutineContext) {
                    LoadInitialEventAction(
                        this@UserUpdatesViewModel,
                        email,
                    )()
                }
            }

            // ClickEvent is matched as a single object, not by type.
            ClickEvent ->
                updateState { UiStateIdle }
        }
    }
}
