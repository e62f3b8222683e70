package user.api

import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.user.data.retrofit.request.LogoutRequestModel
import com.selderia.techne_summit.modules.user.data.retrofit.request.UpdateUserRequestModel
import com.selderia.techne_summit.modules.user.data.retrofit.response.UserResponseModel
import com.selderia.techne_summit.modules.user.data.retrofit.response.EventAccessibilityResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.Path

/**
 * The signed-in user's endpoints, relative to the Retrofit base URL.
 */
interface UserApi {

    /** Only the non-null fields of the request are changed; the server answers with the user. */
    @PATCH("users")
    suspend fun updateUser(@Body request: UpdateUserRequestModel): UserResponseModel

    /** Whether the signed-in user may enter the event. */
    @GET("major_events/{event_id}/access")
    suspend fun checkEventAccess(@Path("event_id") eventId: Int): EventAccessibilityResponseModel

    /** Deletes the signed-in user's account; the device id is sent so its pushes stop. */
    @HTTP(method = "DELETE", path = "users", hasBody = true)
    suspend fun deleteUser(@Body request: LogoutRequestModel): SuccessMessageResponse

    /** Logs out: the device id is sent so this device's pushes stop; the auth token ends. */
    @HTTP(method = "DELETE", path = "sessions", hasBody = true)
    suspend fun logout(@Body request: LogoutRequestModel): SuccessMessageResponse
}
