package app.login.data

import app.login.api.LoginApi
import app.tutorial.model.UserModel
import com.selderia.techne_summit.modules.login.data.retrofit.request.LoginUserRequestModel

class LoginRepository(val loginUserService: LoginApi) {
    suspend fun loginUser(
        email: String, password: String, deviceId: String, fcmToken: String
    ): UserModel {
        val loginUserRequestModel = LoginUserRequestModel(
            email = email,
            password = password,
            fcmToken = fcmToken,
            deviceId = deviceId,
        )
        // Returns only the user from the login response. Any exception thrown by the login call
        // reaches the caller uncaught.
        return loginUserService.login(loginUserRequestModel).user
    }
}
