package user.api

import com.selderia.techne_summit.modules.user.data.retrofit.request.UpdateUserRequestModel
import com.selderia.techne_summit.modules.user.data.retrofit.response.UserResponseModel
import com.selderia.techne_summit.modules.user.data.retrofit.response.EventAccessibilityResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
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
}
