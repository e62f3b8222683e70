/*
 * Parses a JSON body whose "meeting_rejection_reasons" array becomes a list of
 * ZentaDorReasonDataModel.
 */
package com.selderia.techne_summit.modules.request_details.data.retrofit.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.selderia.techne_summit.modules.request_details.data.models.ZentaDorReasonDataModel

/**
 * An absent or null key gives null, not an empty list.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ZentaDorReasonsResponseModel(
    @Json(name = "meeting_rejection_reasons")
    val zentaDorReasonDataModels: List<ZentaDorReasonDataModel>?
)
