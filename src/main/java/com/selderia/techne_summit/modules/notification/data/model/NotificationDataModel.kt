/*
 * A notification as the server lists it. Only clickAction and id are declared non-null; every
 * other field may be absent and read as null.
 */
package com.selderia.techne_summit.modules.notification.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class NotificationDataModel(
    @Json(name = "action_id") val actionId: String?,
    @Json(name = "body") val body: String?,
    @Json(name = "click_action") val clickAction: String,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "id") val id: Int,
    @Json(name = "seen") val seen: Boolean?,
    @Json(name = "title") val title: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "token") val token: String?,
)
