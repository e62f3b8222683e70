/*
 * Moshi model for a success response that carries a nullable access_token, so an absent or null
 * token decodes to null.
 */
package com.selderia.techne_summit.modules.notification.data.retrofit.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse

@JsonClass(generateAdapter = true)
@Keep
data class NotificationsAccessTokenResponse(
    @Json(name = "access_token") val accessToken: String?
) : SuccessMessageResponse()
