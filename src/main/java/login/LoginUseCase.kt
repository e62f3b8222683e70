/*
 * Sends credentials, FCM token and device id to the repository's login, then maps the response
 * into a user model.
 */
package login

import app.login.data.LoginRepository
import app.ui2.DataModelMappers

class LoginUseCase(
    private val loginRemoteDataSource: LoginRepository,
) {
    suspend operator fun invoke(
        email: String, password: String, fcmToken: String, deviceId: String,
    ) =
        DataModelMappers.toUser(loginRemoteDataSource.loginUser(email, password, fcmToken, deviceId))
}
