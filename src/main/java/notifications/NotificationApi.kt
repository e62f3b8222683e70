/*
 * Retrofit endpoints for notifications: sending a message notification, marking one seen, paging
 * the list and fetching an access token. Because they are suspend functions, each call runs in a
 * coroutine, and a non-2xx reply throws HttpException instead of returning a body.
 */
package notifications

import com.selderia.techne_summit.modules.notification.data.retrofit.request.NotificationRequestModelWrapper
import com.selderia.techne_summit.modules.notification.data.retrofit.response.NotificationsAccessTokenResponse
import com.selderia.techne_summit.modules.notification.data.retrofit.response.NotificationsListResponseModel
import com.selderia.techne_summit.modules.notification.data.retrofit.response.SetNotificationSeenResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface NotificationApi {

    /**
     * There is no relative path here: the whole target URL comes from url at call time, and the
     * Authorization value is sent exactly as passed.
     */
    @POST
    suspend fun sendMessageNotification(
        @Header("Authorization") token: String,
        @Url url: String,
        @Body messageNotificationModel: NotificationRequestModelWrapper,
    )

    @PATCH("notifications/{id}")
    suspend fun markSeen(@Path("id") id: Int): SetNotificationSeenResponse

    @GET("notifications")
    suspend fun fetchNotifications(
        @Query("page") page: Int,
        @Query("items") perPage: Int
        ): NotificationsListResponseModel


    @GET("firebase/oauth_token")
    suspend fun fetchAccessToken(): NotificationsAccessTokenResponse

}
