package app.network

import app.login.data.LoginRepository
import login.LoginUseCase

/** Hands the welcome and login view models the app's API service, made when first asked for. */
class LinkedMapHolder(initializer: () -> ApiService) : Lazy<ApiService> by lazy(initializer) {
    /** The login view model's use case (POST sessions). */
    val loginUseCase by lazy { LoginUseCase(LoginRepository(value.loginApi)) }
}
