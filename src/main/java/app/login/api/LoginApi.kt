/*
 * Retrofit interface that POSTs the login request body to the sessions endpoint and suspends until
 * the user response is parsed.
 */
package app.login.api

import com.selderia.techne_summit.modules.login.data.retrofit.request.LoginUserRequestModel
import com.selderia.techne_summit.modules.user.data.retrofit.response.UserResponseModel
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApi {

    @POST("sessions")
    suspend fun login(
        @Body requestModel: LoginUserRequestModel,
    ): UserResponseModel
}
