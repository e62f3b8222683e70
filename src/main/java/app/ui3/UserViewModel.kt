/*
 * Drives the login screen. It first copies start-up arguments from the saved state into the
 * loading state, then turns screen events into navigation events. A login click emits event 28 and
 * clears the error. A coroutine then fetches a push token, logs in with the trimmed email and
 * password, and saves the user locally. When no password change is required, it also launches a
 * session check as a separate coroutine. Finally it picks the next navigation event from the
 * user's flags. Any failure in the login coroutine goes to loginExceptionHandler.
 */
package app.ui3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.errors.ErrorMapper
import app.favourites.TopicItem
import app.favourites.UserUpdatesViewModel
import app.login.LoginScreenMode
import app.login.state.ForgetPasswordClicked
import app.login.state.LoginClicked
import app.login.state.LoginEvent
import app.login.state.LoginViewState
import app.login.state.RegisterClicked
import app.navigation.NavigationEvent
import app.network.LinkedMapHolder
import app.session.ChecksSession
import app.ui.fetchFcmToken
import domain.user.CreateUserUseCase as GetUserUpdatesUseCase
import domain.user.ListUsersUseCase as SetUserUseCase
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

    /**
     * Added to the login coroutine's context. Its lambda calls retry, then calls emitFail with the
     * error state ErrorMapper builds from the failure.
     */
    val loginExceptionHandler = TopicItem {
        retry()
        emitFail(ErrorMapper.toErrorState(it, true))
    }
    /**
     * Added to the session check's context. Its lambda does nothing with the failure it receives.
     */
    val sessionExceptionHandler = TopicItem { }

    init {
        // Read as LoginDestination.fromSavedState reads them (that destination comes with the screen).
        val fromSuccess = savedStateHandle.get<Any>("fromSuccess") as? Boolean ?: throw RuntimeException("'fromSuccess' argument is not mandatory and not nullable but was not present!")
        // Both fromSuccess above and screenMode are required. If either is absent, or fromSuccess
        // is not a Boolean, init throws RuntimeException. The email argument is optional.
        val mode = savedStateHandle.get<LoginScreenMode>("screenMode") ?: throw RuntimeException("'screenMode' argument is not mandatory and not nullable but was not present!")
        val email = savedStateHandle.get<String>("email")

        loadingState?.fromSuccess?.value = fromSuccess

        loadingState?.mode?.let { state ->
            state.value = mode
        }

        // A prefilled email is marked valid without being checked. A null or empty email leaves
        // the email fields as they are.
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
            RegisterClicked -> updateState(NavigationEvent(27))

            ForgetPasswordClicked -> updateState(NavigationEvent(26))

            LoginClicked -> {
                updateState(NavigationEvent(28))
                this.dismissError()

                viewModelScope.launch(
                    context = loginExceptionHandler + SupervisorJob()
                ) {
                    // With no token, login still goes ahead using an empty string.
                    val fcmId = fetchFcmToken() ?: ""

                    // Missing fields become empty strings. Only the email is trimmed, so spaces in
                    // the password are sent as typed.
                    val email = loadingState?.email?.text?.value?.trim() ?: ""
                    val password = loadingState?.password?.text?.value ?: ""

                    val user = loginHolder.loginUseCase.invoke(email, password, fcmId, deviceId)

                    setUserUseCase.userRepository.localDataSource.saveUser(
                        user,
                        true
                    )

                    // This runs when isPasswordMustChange is false or null. As a separate launch, it
                    // does not hold up the navigation below.
                    if (user.isPasswordMustChange != true) {
                        launch(
                            context = sessionExceptionHandler + SupervisorJob()
                        ) { sessionChecker.check() }
                    }

                    retry()

                    // Branch order matters: a temporary password takes event 29 even when a
                    // default event is set.
                    when {
                        user.isPasswordMustChange == true ->
                            updateState(NavigationEvent(29))

                        user.defaultEvent != null ->
                            updateState(UserNavigationEvent(0))

                        else -> updateState(UserNavigationEvent(1))
                    }
                }
            }
        }
    }
}
