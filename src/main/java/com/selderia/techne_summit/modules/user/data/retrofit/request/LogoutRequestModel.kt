/*
 * Holds the device identifier sent under the device_id JSON key when logging out.
 */
package com.selderia.techne_summit.modules.user.data.retrofit.request

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class LogoutRequestModel(
	@Json(name = "device_id")
	val deviceId:String? = null
)
