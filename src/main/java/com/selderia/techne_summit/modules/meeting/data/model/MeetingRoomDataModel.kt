package com.selderia.techne_summit.modules.meeting.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The room a meeting is held in, as the server sends it; every field may be null. */
@JsonClass(generateAdapter = true)
@Keep
data class MeetingRoomDataModel(
    @Json(name = "description")
    val description: String?,
    @Json(name = "code")
    val code: String?,
    @Json(name = "id")
    val id: Int?
)
