package login

import app.login.data.LoginRepository
import mappers.toUser

class LoginUseCase(
    private val loginRemoteDataSource: LoginRepository,
) {
    /**
     * The result is whatever toUser() returns, and any failure from loginUser reaches the caller.
     */
    suspend fun login(
        email: String, password: String, clientId: String, clientSecret: String,
    ) =
        loginRemoteDataSource.loginUser(email, password, clientId, clientSecret).toUser()
}
