package app.auth

import app.favourites.UserUpdatesViewModel
import app.network.LinkedMapHolder
import app.ui4.MessageCodeError
import app.ui4.StringWrapper
import app.welcome.CompleteTicketClicked
import app.welcome.EnterTicketClicked
import app.welcome.OnBackClicked
import app.welcome.OnEnterTicketClicked
import app.welcome.OnHelpClicked
import app.welcome.OnRegisterClicked
import app.welcome.OnSignInClicked
import app.welcome.OpenCompleteTicketBottomSheet
import app.welcome.ShowLoadError
import app.welcome.TopicItem
import app.welcome.WelcomeViewState
import domain.user.CreateUserUseCase
import domain.user.ListUsersUseCase
import kotlin.coroutines.EmptyCoroutineContext
import ticket.ui2.CompleteTicketUiModel

/**
 * Turns welcome-screen events into navigation, queued messages or a ticket fetch.
 */
class UserViewModel(

    val apiClient: LinkedMapHolder, val setUserUseCase: ListUsersUseCase, val deviceId: String,
    getUserUpdatesUseCase: CreateUserUseCase,

    ) : UserUpdatesViewModel(getUserUpdatesUseCase) {
    /**
     * Each read builds a new WelcomeViewState, so values set on one read are not kept.
     */
    override val secondaryState: WelcomeViewState
        get() = WelcomeViewState()

    override fun handleEvent(event: TopicItem) {
        // EnterTicketClicked starts a fetch with the booking reference trimmed and the scan URL
        // passed as-is.
        when (event) {
            OnBackClicked -> updateState(Navigation.ShowWelcomeScreen)
            is EnterTicketClicked -> launch(
                EmptyCoroutineContext,
                FetchUserCoroutine(this, event.bookingReference?.trim(), event.scanUrl)
            )

            is OnRegisterClicked -> (updateState(
                Navigation.ShowRegisterScreen
            ))

            OnSignInClicked -> {
                updateState(Navigation.ShowSignInScreen)
            }

            // ResultConsumer dispatches this when a scan fails with ScanErrorResult.
            ShowLoadError -> {
                messages.addNonNullItem(
                    MessageCodeError(
                        StringWrapper.Res(R.string.generic_error_message)
                    )
                )
            }

            // Sends the current text as the booking reference. It is null when the state is not a
            // WelcomeViewState.
            OnEnterTicketClicked -> {
                dispatchEvent(
                    EnterTicketClicked(
                        (loadingState.value as? WelcomeViewState)?.text?.value
                    )
                )
            }


            OnHelpClicked -> {
                updateState(Navigation.ShowAboutScreen)

            }

            is OpenCompleteTicketBottomSheet -> {
                (loadingState.value as? WelcomeViewState)?.completeTicketUIModel?.value =
                    CompleteTicketUiModel(mCountryName = "Cairo", onCancelClicked = {
                        dismissBottomSheetEvent
                    }, onCompleteClicked = {
                        openUrl(event.url)
                    })

                // The sheet model is set first, so it is already in place when navigation opens
                // the sheet.
                updateState(Navigation.OpenCompleteTicketSheet)
            }

            is CompleteTicketClicked -> {
                updateState(
                    Navigation.DialPhoneNumber(
                        event.phone
                    )
                )
            }

        }
    }


}
