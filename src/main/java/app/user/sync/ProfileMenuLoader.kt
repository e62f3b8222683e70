/*
 * Builds the settings menu after the user has loaded. The code waits for loadUser, then appends
 * four main items and five secondary items to the SettingsViewState lists. Each item's click emits
 * a SettingsEvent that UserViewModel.handleEvent turns into a view flag or a coroutine. The lists
 * are appended to rather than replaced, and the view model's init calls this once.
 */
package app.user.sync

import androidx.compose.ui.graphics.Color
import settings.SettingsItemModel
import app.settings.ui.SettingsEvent
import app.settings.ui.SettingsViewState
import com.selderia.techne_summit.R

/**
 * Joining loadUser first lets the notification switch start from the loaded
 * pushNotificationEnabled value. That value is read only once, but the click reads the current
 * user each time and sends the opposite flag. Because sendUserUpdate stores the user the server
 * returns, each later tap reads the saved flag. The !! in the click needs a loaded user with a
 * non-null flag.
 */
suspend fun UserViewModel.loadProfileMenu() {
    // The switch state of the notification item depends on the loaded user
    launch { loadUser() }
        .join()
    (loadingState as SettingsViewState?)?.settingsItems?.addAll(
        listOf(
            SettingsItemModel(
                title = R.string.profile,
                icon = R.drawable.ic_profile,
                onClick = { setEvent(SettingsEvent.OpenProfile) },
            ),
            SettingsItemModel(
                title = R.string.account_and_security,
                icon = R.drawable.ic_security_model,
                onClick = { setEvent(SettingsEvent.OpenAccount) },
            ),
            SettingsItemModel(
                title = R.string.event_map,
                icon = R.drawable.ic_map,
                onClick = { setEvent(SettingsEvent.OpenEventMap) },
            ),
            SettingsItemModel(
                title = R.string.push_notification,
                icon = R.drawable.ic_notification,
                onClick = { setEvent(SettingsEvent.ToggleNotifications(!(loadingState as? SettingsViewState)?.user?.value?.pushNotificationEnabled!!)) },
                isSwitchChecked = (loadingState as SettingsViewState?)?.user?.value?.pushNotificationEnabled,
            ),
        ),
    )
    (loadingState as SettingsViewState?)?.subSettingsItems?.addAll(
        listOf(
            SettingsItemModel(
                title = R.string.privacy_policy,
                onClick = { setEvent(SettingsEvent.OpenPrivacy) },
            ),
            SettingsItemModel(
                title = R.string.help,
                onClick = { setEvent(SettingsEvent.OpenHelp) },
            ),
            SettingsItemModel(
                title = R.string.about,
                onClick = {
                    setEvent(SettingsEvent.OpenAbout)
                },
            ),
            SettingsItemModel(
                title = R.string.terms_of_use,
                onClick = {
                    setEvent(SettingsEvent.OpenTerms)
                },
            ),
            SettingsItemModel(
                title = R.string.logout,
                titleColor = Color.Red,
                onClick = {
                    setEvent(SettingsEvent.OpenLogout)
                },
            ),
        ),
    )
}
