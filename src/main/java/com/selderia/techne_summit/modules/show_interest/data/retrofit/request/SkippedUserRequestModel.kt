package com.selderia.techne_summit.modules.show_interest.data.retrofit.request

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A user skipped in matchmaking (POST skipped_users). */
@JsonClass(generateAdapter = true)
@Keep
data class SkippedUserRequestModel(
    @Json(name = "user_id")
    val userId: Int
)
