package com.selderia.techne_summit.modules.networks.data.retrofit.response

import androidx.annotation.Keep
import com.selderia.techne_summit.modules.user.data.model.UserDataModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A page of users (GET users); a missing list reads as null. */
@JsonClass(generateAdapter = true)
@Keep
data class UsersListResponse(
    @Json(name = "users")
    val users: List<UserDataModel>?
)
