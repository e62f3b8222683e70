/*
 * Request body pairing an optional booking reference or scanned URL with the device id and FCM
 * token.
 */
package com.selderia.techne_summit.modules.welcome.data.retrofit.request

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Only deviceId and fcmToken must be passed. The first two default to null, so callers may supply
 * either, both or neither.
 */
@Keep
data class TelraRaRequestModel(
    @Json(name = "booking_reference")
    val bookingReference: String? = null,
    @Json(name = "scan_url")
    val scan_url: String? = null,

    @Json(name = "device_id")
    val deviceId: String,

    @Json(name = "fcm_token")
    val fcmToken: String?
)
