/*
 * Logs a user in by packing the credentials and device identifiers into one request. It sends that
 * request through the injected login API and returns only the user from the response.
 */
package app.login.data

import app.login.api.LoginApi
import com.selderia.techne_summit.modules.login.data.retrofit.request.LoginUserRequestModel
import com.selderia.techne_summit.modules.user.data.model.UserDataModel

class LoginRepository(val loginUserService: LoginApi) {
    suspend fun loginUser(
        email: String, password: String, fcmToken: String, deviceId: String
    ): UserDataModel {
        val loginUserRequestModel = LoginUserRequestModel(
            email = email,
            password = password,
            fcmToken = fcmToken,
            deviceId = deviceId,
        )
        // This call suspends until the API returns. Nothing here catches errors, so any exception
        // it throws reaches the caller unchanged.
        return loginUserService.login(loginUserRequestModel).user
    }
}
