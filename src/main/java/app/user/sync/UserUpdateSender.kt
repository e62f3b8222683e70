package app.user.sync

import app.tutorial.model.UpdateUserDomainModel

/**
 * Only sends the new flag; the loaded user and switch state stay unchanged here.
 */
suspend fun UserViewModel.sendUserUpdate(enabled: Boolean) {
    dismissError()
    updateUserUseCase.execute(
        userUseCaseModel =
        UpdateUserDomainModel(
            fcmToken = getFcmToken(),
            deviceId = deviceId,
            pushNotification = enabled,
        ),
    )
    retry()
}
