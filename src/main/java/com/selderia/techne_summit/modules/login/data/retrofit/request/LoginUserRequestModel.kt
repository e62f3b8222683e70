/*
 * The body a sign-in sends: the credentials plus the push token and device id, written by Moshi
 * under snake_case names.
 */
package com.selderia.techne_summit.modules.login.data.retrofit.request

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class LoginUserRequestModel(
	@Json(name = "email")
	val email: String,
	@Json(name = "password")
	val password: String,
	@Json(name = "fcm_token")
	val fcmToken: String,
	@Json(name = "device_id")
	val deviceId: String,
)
