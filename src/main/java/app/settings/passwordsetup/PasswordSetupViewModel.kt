/*
 * Drives the password setup screen: init picks the PasswordFlow held in the loading state, and
 * delete and save events each run a repository call, then retry and a state update. The flow comes
 * from the "screenMode" saved-state argument when present, otherwise from the current user's
 * isPasswordMustChange flag.
 */
package app.settings.passwordsetup

import androidx.lifecycle.SavedStateHandle
import app.events.PasswordsRepository
import app.favourites.UserUpdatesViewModel
import app.password.PasswordFlow
import app.passwords.DeleteClicked
import app.passwords.PasswordsEvent
import app.passwords.PasswordsViewState
import app.passwords.SaveClicked
import domain.user.CreateUserUseCase
import domain.user.GetUserByIdUseCase
import domain.user.GetUserUseCase
import domain.user.ListUsersUseCase
import effect.StateUpdate
import kotlin.coroutines.EmptyCoroutineContext
import app.mvi.NavigationMarker
import app.mvi.ViewState

class PasswordSetupViewModel(
    val api: PasswordsRepository,
    val setUserUseCase: ListUsersUseCase,
    val deleteUserUseCase: GetUserByIdUseCase,
    val deviceId: String,
    savedStateHandle: SavedStateHandle,
    val getUserUseCase: GetUserUseCase,
    getUserUpdatesUseCase: CreateUserUseCase,
) : UserUpdatesViewModel<ViewState, NavigationMarker>(getUserUpdatesUseCase) {

    init {
        val screenModeFromDestination = savedStateHandle.get<PasswordFlow>("screenMode")
            ?: savedStateHandle.get<PasswordFlow>("screenMode")

        launchWithContext(EmptyCoroutineContext) {
            // Without a loading state or its screenMode holder, the mode stays unset and no user
            // is fetched.
            val currentScreenMode = (loadingState as PasswordsViewState?)
                ?.screenMode
                ?: return@launchWithContext

            // A destination argument wins and skips the user lookup.
            if (screenModeFromDestination != null) {
                currentScreenMode.value = screenModeFromDestination
                return@launchWithContext
            }

            // Fallback determination if no destination arg is provided
            val user = getUserUseCase.execute()
            // A null or false isPasswordMustChange both lead to CREATE_PASSWORD.
            currentScreenMode.value = when {
                user.isPasswordMustChange == true -> PasswordFlow.TEMP_PASSWORD
                else -> PasswordFlow.CREATE_PASSWORD
            }
        }
    }

    override fun getSecondaryState(): ViewState {
        return PasswordsViewState()
    }

    override fun handleEvent(event: NavigationMarker) {
        // The cast throws ClassCastException for any event that is not a PasswordsEvent.
        when (event as PasswordsEvent) {
            DeleteClicked -> launchWithContext(EmptyCoroutineContext) {
                dismissError()
                // The device id is passed as the userId to delete.
                deleteUserUseCase.userRepository.deleteUser(userId = deviceId)
                retry()
                updateState(StateUpdate(2))
            }

            SaveClicked -> launchWithContext(EmptyCoroutineContext) {
                dismissError()
                val firstPassword =
                    (loadingState as PasswordsViewState?)?.firstPassword?.text?.value.orEmpty()
                val secondPassword =
                    (loadingState as PasswordsViewState?)?.secondPassword?.text?.value.orEmpty()

                // The first field goes as the current password, the second as the new one.
                val user = api.changePassword(
                    currentPassword = firstPassword,
                    newPassword = secondPassword
                )

                // The returned user is saved locally with refresh on before retry and the state
                // update run.
                setUserUseCase.userRepository.localDataSource.saveUser(
                    user,
                    refresh = true
                )

                retry()
                updateState(StateUpdate(1))
            }
        }
    }
}
