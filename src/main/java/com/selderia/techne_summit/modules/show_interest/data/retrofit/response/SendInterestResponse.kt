package com.selderia.techne_summit.modules.show_interest.data.retrofit.response

import androidx.annotation.Keep
import com.selderia.techne_summit.modules.show_interest.data.model.InterestRequestDataModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The request made or accepted by POST interest_requests/create_or_accept. */
@JsonClass(generateAdapter = true)
@Keep
data class SendInterestResponse(
    @Json(name = "interest_request")
    val interestRequest: InterestRequestDataModel?
)
