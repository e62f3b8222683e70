package com.selderia.techne_summit.modules.show_interest.data.retrofit.request

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Shows interest in a user, or accepts theirs (POST interest_requests/create_or_accept). */
@JsonClass(generateAdapter = true)
@Keep
data class OngoingInterestRequestModel(
    @Json(name = "user_id")
    val userId: Int
)
