/*
 * Wraps one date string from the JSON "date" key, kept as unparsed text.
 */
package com.selderia.techne_summit.modules.request_meeting.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MeetingDateDataModel(
    @Json(name = "date")
    val date: String?
)
