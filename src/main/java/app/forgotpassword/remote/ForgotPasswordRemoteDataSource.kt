/*
 * Wraps the email in the request model and hands it to the API as a suspend call, returning the
 * API's result unchanged.
 */
package app.forgotpassword.remote

import com.selderia.techne_summit.modules.forgotpassword.data.retrofit.request.ForgotPasswordRequestModel
import forgotpassword.api.ForgotPasswordApi

/** Asks the server to email a password-reset link. */
class ForgotPasswordRemoteDataSource(private val forgotPasswordApi: ForgotPasswordApi) {
    suspend fun forgotPassword(email: String) =
        forgotPasswordApi.forgotPassword(ForgotPasswordRequestModel(email))
}
