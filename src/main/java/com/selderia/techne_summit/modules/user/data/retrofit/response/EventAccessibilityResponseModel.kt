/*
 * Represents a server reply reporting whether event access is allowed, read from the can_access
 * JSON field.
 */
package com.selderia.techne_summit.modules.user.data.retrofit.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse

@Keep
data class EventAccessibilityResponseModel(
    @Json(name = "can_access")
    val canAccess: Boolean
) : SuccessMessageResponse()
