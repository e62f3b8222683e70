/*
 * Declares a Retrofit call that POSTs a forgot-password request body to users/forgot_password and
 * suspends until a success-message response is parsed.
 */
package forgotpassword.api

import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.forgotpassword.data.retrofit.request.ForgotPasswordRequestModel

import retrofit2.http.Body
import retrofit2.http.POST

interface ForgotPasswordApi {

    @POST("users/forgot_password")
    suspend fun forgotPassword(
        @Body requestModel: ForgotPasswordRequestModel
    ): SuccessMessageResponse
}
