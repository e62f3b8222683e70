package com.selderia.techne_summit.modules.user.data.retrofit.request

import androidx.annotation.Keep
import h9.i_2

@Keep
data class UpdateUserRequestModel(
	@i_2(name = "fcm_token")
	val fcmToken:String? = null,
	@i_2(name = "about")
	val about:String? = null,
	@i_2(name = "device_id")
	val deviceId:String? = null,
	@i_2(name = "push_notifications")
	val pushNotification:Boolean? = null,
	@i_2(name = "locale")
	val locale:String? = null,
	@i_2(name = "name")
	val name:String? = null,
	@i_2(name = "profile_picture")
	val image:String? = null,
	@i_2(name = "default_event_id")
	val defaultEventId:Int? = null,
	@i_2(name = "linkedin_link")
	val linkedInLink:String? = null,
	@i_2(name = "behance_link")
	val behanceLink:String? = null,
	@i_2(name = "facebook_link")
	val facebookLink:String? = null,
	@i_2(name = "instagram_link")
	val instagramLink:String? = null,
	@i_2(name = "x_link")
	val xLink:String? = null
)
