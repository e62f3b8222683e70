/*
 * Holds the notifications array of a success response as NotificationDataModel items; the list is
 * non-null, and @Keep keeps the class under code shrinking.
 */
package com.selderia.techne_summit.modules.notification.data.retrofit.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.notification.data.model.NotificationDataModel

@Keep
data class NotificationsListResponseModel(
    @Json(name = "notifications") val notifications: List<NotificationDataModel>
) : SuccessMessageResponse()
