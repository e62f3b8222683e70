/*
 * Parses one reason entry with a Moshi-generated adapter; both body and id may be null.
 */
package com.selderia.techne_summit.modules.request_details.data.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ZentaDorReasonDataModel(
    @Json(name = "body")
    val body: String?,
    @Json(name = "id")
    val id: Int?
)
