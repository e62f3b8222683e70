package app.settings.ui

import app.mvi.NavigationMarker
import app.staticinfo.InfoScreenMode

/**
 * What the settings screen sends its view model: the rows' clicks, the notifications switch and
 * the refreshes.
 */
sealed class SettingsEvent : NavigationMarker {
    object OpenProfile : SettingsEvent()
    object OpenAccount : SettingsEvent()
    data class ToggleNotifications(val enabled: Boolean) : SettingsEvent()
    object OpenHelp : SettingsEvent()
    object OpenTerms : SettingsEvent()
    object OpenAbout : SettingsEvent()
    object OpenPrivacy : SettingsEvent()
    data class OpenStaticInfoScreen(val staticScreenUiModel: InfoScreenMode) : SettingsEvent()
    object OpenLogout : SettingsEvent()
    object OpenEventMap : SettingsEvent()
    object RefreshDeviceId : SettingsEvent()
    object RefreshUser : SettingsEvent()
}
