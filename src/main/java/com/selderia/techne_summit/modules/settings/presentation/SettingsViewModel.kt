/*
 * Backs the settings screen. On creation it loads the user into state, then turns each event into
 * either a navigation effect or background repository work. Logout and account deletion both use
 * the injected deviceId and emit NavigateToLogin only after their suspending call returns, so if
 * that call throws, no navigation happens. A language change only saves the new value and emits no
 * effect.
 */
package com.selderia.techne_summit.modules.settings.presentation

import base.BaseViewModel
import com.selderia.techne_summit.database.TechneDataBase
import domain.DeviceRepository
import domain.GetUserUseCase
import domain.SettingsRepository
import domain.UpdateUserUseCase
import kotlin.coroutines.EmptyCoroutineContext
import settingscontract.SettingsEffect
import settingscontract.SettingsEvent
import settingscontract.SettingsState

class SettingsViewModel(
    private val settingsRepository: SettingsRepository,
    private val deviceRepository: DeviceRepository,
    private val updateUserUseCase: UpdateUserUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val database: TechneDataBase,
    private val deviceId: String
) : BaseViewModel<SettingsEvent, SettingsState, SettingsEffect>() {
    init {
        // Runs once per instance. The user is stored only if the current state is a SettingsState;
        // otherwise the loaded value is dropped.
        launchCoroutine(EmptyCoroutineContext) {
            (currentState() as SettingsState?)?.user?.value = getUserUseCase.execute()
        }
    }

    override fun handleEvent(event: SettingsEvent) {
        when (event) {
            SettingsEvent.OnBackClicked ->  setEffect { SettingsEffect.NavigateBack }
            SettingsEvent.OnLogoutClicked -> launchCoroutine(EmptyCoroutineContext) {
                settingsRepository.logout(deviceId)
                setEffect { SettingsEffect.NavigateToLogin }
            }

            SettingsEvent.OnDeleteAccountClicked -> launchCoroutine(EmptyCoroutineContext) {
                deviceRepository.deleteAccount(deviceId)
                setEffect { SettingsEffect.NavigateToLogin }
            }

            SettingsEvent.OnChangePasswordClicked -> setEffect { SettingsEffect.NavigateToChangePassword }
            is SettingsEvent.OnLanguageChanged -> launchCoroutine(EmptyCoroutineContext) {
                // No state update follows, so the user value loaded in init is not refreshed here.
                updateUserUseCase.execute(event.lang)
            }

            is SettingsEvent.OnEditProfileClicked -> setEffect { SettingsEffect.NavigateToEditProfile }
            SettingsEvent.OnAboutClicked -> setEffect { SettingsEffect.NavigateToAbout }
        }
    }

    override fun createInitialState() = SettingsState()
}
