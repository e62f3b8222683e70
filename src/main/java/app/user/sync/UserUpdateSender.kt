package app.user.sync

import app.tutorial.model.UpdateUserDomainModel
import app.ui.fetchFcmToken

/**
 * Only sends the new flag; the loaded user and switch state stay unchanged here.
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
    )
    retry()
}
