/*
 * Describes the body of a user update request, mapping profile text, social links, notification
 * and locale settings, device and push token, and default event to their snake_case JSON keys.
 */
package com.selderia.techne_summit.modules.user.data.retrofit.request

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Every field defaults to null, so a caller sets only the fields it changes; image is sent under
 * the profile_picture key.
 */
@Keep
data class UpdateUserRequestModel(
	@Json(name = "fcm_token")
	val fcmToken:String? = null,
	@Json(name = "about")
	val about:String? = null,
	@Json(name = "device_id")
	val deviceId:String? = null,
	@Json(name = "push_notifications")
	val pushNotification:Boolean? = null,
	@Json(name = "locale")
	val locale:String? = null,
	@Json(name = "name")
	val name:String? = null,
	@Json(name = "profile_picture")
	val image:String? = null,
	@Json(name = "default_event_id")
	val defaultEventId:Int? = null,
	@Json(name = "linkedin_link")
	val linkedInLink:String? = null,
	@Json(name = "behance_link")
	val behanceLink:String? = null,
	@Json(name = "facebook_link")
	val facebookLink:String? = null,
	@Json(name = "instagram_link")
	val instagramLink:String? = null,
	@Json(name = "x_link")
	val xLink:String? = null
)
