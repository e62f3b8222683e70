package com.selderia.techne_summit.modules.show_interest.data.retrofit.response

import androidx.annotation.Keep
import com.selderia.techne_summit.modules.show_interest.data.model.InterestRequestDataModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A page of interest requests (GET interest_requests?status=); a missing list reads as null. */
@JsonClass(generateAdapter = true)
@Keep
data class IncomingInterestRequestsResponse(
    @Json(name = "interest_requests")
    val interestRequests: List<InterestRequestDataModel>?
)
