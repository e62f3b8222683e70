package app.ui3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.LinkedMapHolder
import app.favourites.TopicItem
import app.favourites.UserUpdatesViewModel
import app.login.state.ForgetPasswordClicked
import app.login.state.LoginClicked
import app.login.state.LoginEvent
import app.login.state.LoginViewState
import app.login.state.RegisterClicked
import app.navigation.NavigationEvent
import app.navigation.destinations.LoginDestination
import app.session.ChecksSession
import app.ui.fetchFcmToken
import app.user.domain.GetUserUpdatesUseCase
import app.user.domain.SetUserUseCase
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class UserViewModel(
    val setUserUseCase: SetUserUseCase,
    val loginHolder: LinkedMapHolder,
    val sessionChecker: ChecksSession,
    val deviceId: String,
    savedStateHandle: SavedStateHandle,
    getUserUpdatesUseCase: GetUserUpdatesUseCase,
) : UserUpdatesViewModel<LoginViewState, LoginEvent>(getUserUpdatesUseCase) {

    val loginExceptionHandler = TopicItem {
        retry()
    }
    val sessionExceptionHandler = TopicItem { }

    init {
        val fromSuccess = LoginDestination.fromSavedState(savedStateHandle).fromSuccess
        val mode = LoginDestination.fromSavedState(savedStateHandle).mode
        val email = LoginDestination.fromSavedState(savedStateHandle).email

        // If loadingState is null, none of the saved values are applied.
        loadingState?.fromSuccess?.value = fromSuccess

        loadingState?.mode?.let { state ->
            state.value = mode
        }

        // A non-empty email is prefilled and marked valid without further checks. A null or empty
        // email leaves the fields as they are.
        if (!email.isNullOrEmpty()) {
            loadingState?.email?.text?.let {
                it.value = email
            }

            loadingState?.email?.isValid?.let {
                it.value = true
            }
        }
    }

    override fun getSecondaryState(): LoginViewState = LoginViewState()

    /** Handles the events of the login screen. **/
    override fun handleEvent(event: LoginEvent) {
        when (event) {
            RegisterClicked -> uiEvents(NavigationEvent(27))

            ForgetPasswordClicked -> uiEvents(NavigationEvent(26))

            LoginClicked -> {
                uiEvents(NavigationEvent(28))
                this.dismissError()

                viewModelScope.launch(
                    context = loginExceptionHandler + SupervisorJob()
                ) {
                    val fcmId = fetchFcmToken()

                    // The email is trimmed but the password is sent as typed. Missing values
                    // become empty strings.
                    val email = loadingState?.email?.text?.value?.trim() ?: ""
                    val password = loadingState?.password?.text?.value ?: ""

                    val user = loginHolder.loginUseCase.invoke(email, password, fcmId, deviceId)

                    // The user is saved before the session check and navigation are started.
                    setUserUseCase.userRepository.userStore.saveUser(
                        user,
                        true
                    )

                    // This runs when isPublic is false or null. As a child launch, it does not
                    // hold up the navigation below.
                    if (user.isPublic != true) {
                        launch(
                            context = sessionExceptionHandler
                        ) { sessionChecker.check() }
                    }

                    retry()

                    // Branch order matters: a public user takes event 29 even when an address is
                    // set.
                    when {
                        user.isPublic == true ->
                            uiEvents(NavigationEvent(29))

                        user.address != null ->
                            uiEvents(UserNavigationEvent(0))

                        else -> uiEvents(UserNavigationEvent(1))
                    }
                }
            }
        }
    }
}
