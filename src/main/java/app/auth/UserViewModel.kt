/*
 * A view model for the welcome screen that turns UI callbacks into welcome events and handles them
 * in handleEvent, mostly by pushing Navigation targets through updateState. Ticket entry is a
 * chain of events: OnEnterTicketClicked re-sends the typed text as EnterTicketClicked, which
 * launches FetchUserCoroutine. That coroutine may then send OpenCompleteTicketBottomSheet, which
 * fills the sheet's model before opening it.
 */
package app.auth

import app.favourites.UserUpdatesViewModel
import com.ramcosta.composedestinations.result.NavResult
import app.network.LinkedMapHolder
import app.ui.addNonNullItem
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
import app.welcome.DismissWelcome
import app.welcome.OpenCompleteTicketLink
import com.selderia.techne_summit.R
import domain.user.CreateUserUseCase
import domain.user.ListUsersUseCase
import kotlin.coroutines.EmptyCoroutineContext
import ticket.ui2.CompleteTicketUiModel

/**
 * apiClient, setUserUseCase and deviceId are public because FetchUserCoroutine reads them;
 * getUserUpdatesUseCase only goes to the base class.
 */
class UserViewModel(

    val apiClient: LinkedMapHolder, val setUserUseCase: ListUsersUseCase, val deviceId: String,
    getUserUpdatesUseCase: CreateUserUseCase,

    ) : UserUpdatesViewModel<WelcomeViewState, TopicItem>(getUserUpdatesUseCase) {
    /**
     * Builds a new WelcomeViewState; the base keeps the one it builds as loadingState.
     */
    override fun getSecondaryState(): WelcomeViewState = WelcomeViewState()

    /** The welcome screen's calls, sent to handleEvent as welcome events. */
    fun onSubmit(state: WelcomeViewState) = setEvent(OnEnterTicketClicked)

    /**
     * Sign in, register and help each map to a single welcome event handled below.
     */
    fun onLoginClick() = setEvent(OnSignInClicked)

    fun onSignUpClick() = setEvent(OnRegisterClicked)

    fun onForgotPasswordClick() = setEvent(OnHelpClicked)

    fun onBackPressed(state: WelcomeViewState) = setEvent(OnBackClicked)

    /** A ticket QR scan's result (ResultConsumer tag 0). */
    fun onNavResult(result: NavResult<*>) = ResultConsumer(this, 0).invoke(result)

    /** The host activity's result: whether the error message shows (ResultConsumer tag 1). */
    fun onActivityResult(isErrorMessageVisible: Boolean) = ResultConsumer(this, 1).invoke(isErrorMessageVisible)

    /**
     * Each branch updates state, adds an error message or re-sends a more specific event; an event
     * with no branch has no effect.
     */
    override fun handleEvent(event: TopicItem) {
        when (event) {
            // Back returns to the welcome screen. EnterTicketClicked trims the booking reference,
            // so "  AB1 " becomes "AB1", and a null reference stays null.
            OnBackClicked -> updateState(Navigation.ShowWelcomeScreen)
            is EnterTicketClicked -> launchWithContext(
                EmptyCoroutineContext,
                FetchUserCoroutine(this, event.bookingReference?.trim(), event.scanUrl)
            )

            is OnRegisterClicked -> (updateState(
                Navigation.ShowRegisterScreen
            ))

            OnSignInClicked -> {
                updateState(Navigation.ShowSignInScreen)
            }

            // ShowLoadError, sent by ResultConsumer after a failed scan, adds the generic error
            // message to uiState instead of navigating.
            ShowLoadError -> {
                uiState.addNonNullItem(
                    MessageCodeError(
                        StringWrapper(R.string.generic_error_message)
                    )
                )
            }

            OnEnterTicketClicked -> {
                // The typed text is re-sent as a booking reference, so typing and scanning share
                // the EnterTicketClicked path; the reference is null when loadingState is not a
                // WelcomeViewState.
                setEvent(
                    EnterTicketClicked(
                        (loadingState as? WelcomeViewState)?.text?.value
                    )
                )
            }


            OnHelpClicked -> {
                updateState(Navigation.ShowAboutScreen)

            }

            is OpenCompleteTicketBottomSheet -> {
                (loadingState as? WelcomeViewState)?.completeTicketUIModel?.value =
                    CompleteTicketUiModel(city = "Cairo", onCloseClicked = {
                        updateState(DismissWelcome)
                    }, onCompleteTicketClicked = {
                        updateState(OpenCompleteTicketLink(event.url))
                    })

                // The sheet model is set before the sheet opens; its complete callback opens the
                // event's url.
                updateState(Navigation.OpenCompleteTicketSheet)
            }

            is CompleteTicketClicked -> {
                // The event's url is passed to DialPhoneNumber as is.
                updateState(
                    Navigation.DialPhoneNumber(
                        event.url
                    )
                )
            }

        }
    }


}
