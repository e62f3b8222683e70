package com.selderia.techne_summit.modules.user.data.retrofit.request

import androidx.annotation.Keep
import h9.i_2

@Keep
data class LogoutRequestModel(
	@i_2(name = "device_id")
	val deviceId:String? = null
)
