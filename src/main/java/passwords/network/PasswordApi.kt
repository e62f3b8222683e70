/*
 * Retrofit interface whose suspending changePassword sends the request model as a PATCH body to
 * users/change_password and returns a UserResponseModel.
 */
package passwords.network

import com.selderia.techne_summit.modules.passwords.data.retrofit.request.ChangePasswordRequestModel
import com.selderia.techne_summit.modules.user.data.retrofit.response.UserResponseModel
import retrofit2.http.Body
import retrofit2.http.PATCH

interface PasswordApi {
    @PATCH("users/change_password")
    suspend fun changePassword(
        @Body requestModel: ChangePasswordRequestModel,
    ): UserResponseModel
}
