/*
 * Drives the user profile screen by turning each UserProfileEvent into a state change, a launched
 * use-case call or a one-shot UserProfileEffect. Construction starts two coroutines: one runs the
 * profile use case, and the other collects the mapped user-update flow into state.updates. Every
 * state write uses a safe call on the nullable state, so a write is skipped whenever state is
 * null.
 */
package com.selderia.techne_summit.modules.user_profile.presentation

import com.selderia.techne_summit.commons.presentation.BaseViewModel
import com.selderia.techne_summit.modules.user_profile.domain.GetUserUpdatesUseCase
import com.selderia.techne_summit.modules.user_profile.domain.ProfileUseCase
import com.selderia.techne_summit.modules.user_profile.domain.UpdateUseCase
import com.selderia.techne_summit.modules.user_profile.domain.UserRepository
import com.selderia.techne_summit.modules.user_profile.domain.UserUpdateMapper
import com.selderia.techne_summit.modules.user_profile.presentation.model.UserProfileEffect
import com.selderia.techne_summit.modules.user_profile.presentation.model.UserProfileEvent
import com.selderia.techne_summit.modules.user_profile.presentation.model.UserProfileState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.map
import javax.inject.Inject

@HiltViewModel
class UserProfileViewModel @Inject constructor(
    getUserUpdatesUseCase: GetUserUpdatesUseCase,
    private val userRepository: UserRepository,
    private val profileUseCase: ProfileUseCase,
    private val updateUseCase: UpdateUseCase
) : BaseViewModel<UserProfileEvent, UserProfileState, UserProfileEffect>(){
    /**
     * Created once per view model, and each value from the use case's flow passes through
     * UserUpdateMapper before it reaches state.
     */
    private val userUpdates = getUserUpdatesUseCase()
        .map(UserUpdateMapper::map)

    init {
        // These run as separate launches because observeUpdates suspends in collect for as long as
        // the flow runs, so anything placed after it in the same coroutine would wait.
        launch { loadProfile() }
        launch { observeUpdates() }
    }

    override fun createInitialState(): UserProfileState {
        return UserProfileState()
    }

    override fun onEvent(event: UserProfileEvent) {
        when (event) {
            UserProfileEvent.Noop -> {}
            UserProfileEvent.Refresh -> launch { loadProfile() }
            UserProfileEvent.Edit -> {
                // Only an editable profile is saved, and the Done effect below is sent whether or
                // not the profile is editable.
                if(state?.editable?.value == true){
                    launch { updateProfile() }
                }
                sendEffect(UserProfileEffect.Done)
            }
            // Only sets the flag; nothing in this class resets it to false.
            UserProfileEvent.MarkEdited -> state?.edited?.value = true
            UserProfileEvent.Update -> launch { updateProfile() }
            is UserProfileEvent.ErrorOccurred -> launch { handleError(event.code) }
            UserProfileEvent.Back -> sendEffect(UserProfileEffect.Back)
            UserProfileEvent.Dismiss -> sendEffect(UserProfileEffect.Dismiss)
            UserProfileEvent.Close -> sendEffect(UserProfileEffect.Close)
            UserProfileEvent.Done -> sendEffect(UserProfileEffect.Done)
            UserProfileEvent.ShowLoading -> state?.loading?.value = true
            is UserProfileEvent.QrCodeScanned -> {
                // The success effect is sent before the scanned person is written into state.
                sendEffect(UserProfileEffect.ScanSuccess)
                state?.person?.value = event.person
            }
            is UserProfileEvent.ContactPersonClicked -> {
                sendEffect(UserProfileEffect.ShowContact(event.person))
            }
        }
    }

    /**
     * Whatever the use case returns is passed back, but the launch calls in this class do not use
     * it.
     */
    private suspend fun loadProfile() = profileUseCase()

    private suspend fun updateProfile() = updateUseCase()

    private suspend fun observeUpdates() {
        userUpdates.collect {
            state?.updates?.value = it
        }
    }

    /**
     * Marked suspend so it can run inside launch; it forwards the code unchanged as an Error
     * effect.
     */
    private suspend fun handleError(code: Int) {
        sendEffect(UserProfileEffect.Error(code))
    }
}
