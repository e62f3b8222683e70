/*
 * Loads the user for deviceId into the loading state on creation, then turns each SpecialEvent
 * into a change of that state. Reset and cancel swap the state through updateState. Submit calls
 * the use case only when canSubmit is true. Link removal takes two steps: a click records the
 * network type, and a confirmation blanks that network's URL field. Every access to
 * getLoadingState is null-safe, so with no loading state these writes are skipped.
 */
package app.login.viewmodel

import tallezo.CancelClicked
import app.tallezo.TalleZoViewState
import app.tallezo.RemoveLinkClicked
import app.tallezo.RemoveLinkConfirmed
import tallezo.ResetClicked
import tallezo.SpecialEvent
import tallezo.SubmitClicked
import app.links.BehanceNetworkSpec
import app.links.FacebookNetworkSpec
import app.links.InstagramNetworkSpec
import app.links.LinkedInNetworkSpec
import app.links.XNetworkSpec
import domain.user.CreateUserUseCase
import domain.user.FindUserUseCase
import app.favourites.UserUpdatesViewModel
import kotlin.coroutines.EmptyCoroutineContext

class LoginViewModel(
    val updateUserUseCase: FindUserUseCase,
    val deviceId: String,
    getUserUpdatesUseCase: CreateUserUseCase,
) : UserUpdatesViewModel<TalleZoViewState, SpecialEvent>(getUserUpdatesUseCase) {

    init {
        launchWithContext(EmptyCoroutineContext) {
            // Because of the safe call, execute runs only when a loading state exists, and its
            // result is handed to showUser.
            getLoadingState()?.showUser(updateUserUseCase.execute(deviceId))
        }
    }

    /**
     * Blanks the URL of all five networks and marks each invalid, whereas a confirmed removal
     * marks the emptied field valid.
     */
    fun onClearWidget() {
        getLoadingState()?.linkedIn?.urlState?.text?.value = ""
        getLoadingState()?.linkedIn?.urlState?.isValid?.value = false
        getLoadingState()?.behance?.urlState?.text?.value = ""
        getLoadingState()?.behance?.urlState?.isValid?.value = false
        getLoadingState()?.facebook?.urlState?.text?.value = ""
        getLoadingState()?.facebook?.urlState?.isValid?.value = false
        getLoadingState()?.instagram?.urlState?.text?.value = ""
        getLoadingState()?.instagram?.urlState?.isValid?.value = false
        getLoadingState()?.x?.urlState?.text?.value = ""
        getLoadingState()?.x?.urlState?.isValid?.value = false
    }

    /**
     * Returns a fresh default TalleZoViewState on each call.
     */
    override fun getSecondaryState() = TalleZoViewState()

    override fun handleEvent(event: SpecialEvent) {
        when (event) {
            ResetClicked -> {
                updateState { ResetLoginState() }
            }
            CancelClicked -> {
                updateState { GoBackToBaseState() }
            }
            SubmitClicked -> {
                // The comparison with true is needed because the safe chain yields Boolean?, so a
                // missing state or canSubmit counts as not ready.
                if (getLoadingState()?.canSubmit?.value == true) {
                    launchWithContext(EmptyCoroutineContext) {
                        updateUserUseCase.execute(deviceId, getLoadingState())
                    }
                }
            }
            is RemoveLinkClicked -> {
                // Only records which network was picked; nothing is cleared until
                // RemoveLinkConfirmed arrives.
                updateState {
                    OnLinkRemoveClicked(
                        type = event.type
                    )
                }
            }
            is RemoveLinkConfirmed -> {
                // Matched by equality against each spec's INSTANCE, so any other type hits no
                // branch and leaves the fields unchanged.
                when (event.type) {
                    LinkedInNetworkSpec.INSTANCE -> {
                        getLoadingState()?.linkedIn?.urlState?.text?.value = ""
                        getLoadingState()?.linkedIn?.urlState?.isValid?.value = true
                    }
                    BehanceNetworkSpec.INSTANCE -> {
                        getLoadingState()?.behance?.urlState?.text?.value = ""
                        getLoadingState()?.behance?.urlState?.isValid?.value = true
                    }
                    FacebookNetworkSpec.INSTANCE -> {
                        getLoadingState()?.facebook?.urlState?.text?.value = ""
                        getLoadingState()?.facebook?.urlState?.isValid?.value = true
                    }
                    InstagramNetworkSpec.INSTANCE -> {
                        getLoadingState()?.instagram?.urlState?.text?.value = ""
                        getLoadingState()?.instagram?.urlState?.isValid?.value = true
                    }
                    XNetworkSpec.INSTANCE -> {
                        getLoadingState()?.x?.urlState?.text?.value = ""
                        getLoadingState()?.x?.urlState?.isValid?.value = true
                    }
                }
            }
        }
    }
}
