package com.selderia.techne_summit.modules.show_interest.data.retrofit.request

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The answer to an interest request (PATCH interest_requests/respond): accept or ignore. */
@JsonClass(generateAdapter = true)
@Keep
data class ResponseToInterestRequestModel(
    @Json(name = "interest_request_id")
    val interestRequestId: Int,
    @Json(name = "user_id")
    val userId: Int,
    @Json(name = "response_type")
    val responseType: String
)
