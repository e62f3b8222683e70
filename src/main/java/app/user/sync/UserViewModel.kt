/*
 * Runs the settings screen. On creation it launches loadProfileMenu to fill the menu lists.
 * handleEvent maps each SettingsEvent either to a state flag that shows a view or to a coroutine
 * for server work. The refresh events run syncDeviceId or syncUser, and both follow the same
 * order: dismissError, a repository call, a database refresh, retry, then isSynced. The helpers
 * are extension functions on this class and use its constructor properties directly.
 */
package app.user.sync

import app.favourites.UserUpdatesViewModel
import app.mvi.NavigationMarker
import app.mvi.ViewState
import app.settings.ui.SettingsEvent
import app.settings.ui.SettingsViewState
import com.selderia.techne_summit.database.TechneDataBase
import domain.user.CreateUserUseCase
import domain.user.FindUserUseCase
import domain.user.GetUserByIdUseCase
import domain.user.GetUserUseCase
import domain.user.SetUserStatusUseCase

class UserViewModel(val preferencesRepository: GetUserByIdUseCase, val syncRepository: SetUserStatusUseCase, val updateUserUseCase: FindUserUseCase, val getUserUseCase: GetUserUseCase, val db: TechneDataBase, val deviceId: String, getUserUpdatesUseCase: CreateUserUseCase) : UserUpdatesViewModel<ViewState, NavigationMarker>(getUserUpdatesUseCase) {

    /**
     * Returns a fresh SettingsViewState, the type that the extension functions cast loadingState
     * to.
     */
    override fun getSecondaryState(): ViewState {
        return SettingsViewState()
    }

    init {
        launch {
            loadProfileMenu()
        }
    }

    override fun handleEvent(event: NavigationMarker) {
        // The cast throws ClassCastException for any event that is not a SettingsEvent.
        when (val settingsEvent = event as SettingsEvent) {
            SettingsEvent.OpenProfile -> updateState { copy(showProfileView = true) }
            SettingsEvent.OpenAccount -> updateState { copy(showAccountView = true) }
            is SettingsEvent.ToggleNotifications -> {
                // This runs in a coroutine because sendUserUpdate suspends on the server call.
                launch {
                    sendUserUpdate(settingsEvent.enabled)
                }
            }

            is SettingsEvent.OpenHelp -> updateState { copy(showHelpView = true) }
            SettingsEvent.OpenTerms -> updateState { copy(showTermsView = true) }
            SettingsEvent.OpenAbout -> updateState { copy(showAboutView = true) }
            SettingsEvent.OpenPrivacy -> updateState { copy(showPrivacyView = true) }
            is SettingsEvent.OpenStaticInfoScreen -> {
                updateState {
                    copy(
                        showStaticInfoView = settingsEvent.staticScreenUiModel,
                    )
                 }
            }
            SettingsEvent.OpenLogout -> updateState { copy(showLogoutView = true) }
            // Opens the event location only when the loaded user's default event has a ticket
            // link. Otherwise the event does nothing.
            SettingsEvent.OpenEventMap -> {
                (loadingState as SettingsViewState?)?.user?.value?.defaultEvent?.ticketLink?.let {
                    updateState { copy(showEventLocationView = it)}
                }
            }
            SettingsEvent.RefreshDeviceId -> {
                launch { syncDeviceId() }
            }
            SettingsEvent.RefreshUser -> { launch { syncUser() } }
        }
    }
}
