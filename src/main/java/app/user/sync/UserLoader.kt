/*
 * Fetches the current user and stores it in the settings state.
 */
package app.user.sync

import app.settings.ui.SettingsViewState

suspend fun UserViewModel.loadUser() {
    val user = getUserUseCase.execute()
    (loadingState as SettingsViewState?)?.user?.value = user
}
