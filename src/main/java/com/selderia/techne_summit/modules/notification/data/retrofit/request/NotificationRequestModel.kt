package com.selderia.techne_summit.modules.notification.data.retrofit.request

import androidx.annotation.Keep
import com.squareup.moshi.Json

/** One push message to one device token (the FCM v1 "message" object). */
@Keep
data class NotificationRequestModel(
    @Json(name = "notification") val notification: NotificationContentRequest,
    @Json(name = "data") val data: NotificationDataRequest,
    @Json(name = "token") val token: String,
)

@Keep
data class NotificationContentRequest(
    @Json(name = "title") val title: String,
    @Json(name = "body") val body: String,
)

/** Read back by the app from the push's extras: action_id and click_action. */
@Keep
data class NotificationDataRequest(
    @Json(name = "action_id") val actionId: String?,
    @Json(name = "click_action") val clickAction: String,
)

@Keep
data class NotificationRequestModelWrapper(
    @Json(name = "message") val message: NotificationRequestModel,
)
