package app.user

import app.ui.fetchFcmToken
import app.tutorial.model.UpdateUserDomainModel
import app.ui2.currentLanguageCode

class UpdateUserContinuation(private val viewModel: UserSessionViewModel) {
    suspend fun run() {
        // Send the FCM token, device ID and language to the backend
        val fcmToken = fetchFcmToken()
        // The token is fetched first, so if that fetch throws, the update call is never made.
        viewModel.updateUserUseCase.execute(
            UpdateUserDomainModel(
                fcmToken = fcmToken,
                deviceId = viewModel.deviceId,
                locale = currentLanguageCode()
            )
        )
    }
}
