package app.user.sync

import app.settings.ui.SettingsViewState
import app.tutorial.model.UpdateUserDomainModel
import app.ui.fetchFcmToken

/**
 * Sends the new flag and keeps the user the server saved, whose flag the switch's next tap reads.
 */
suspend fun UserViewModel.sendUserUpdate(enabled: Boolean) {
    dismissError()
    updateUserUseCase.execute(
        usersId =
        UpdateUserDomainModel(
            fcmToken = fetchFcmToken(),
            deviceId = deviceId,
            pushNotification = enabled,
        ),
    ).let { (loadingState as SettingsViewState?)?.user?.value = it }
    retry()
}
