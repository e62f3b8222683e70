/*
 * Maps one meeting time slot from JSON: an id with start and end strings.
 */
package com.selderia.techne_summit.modules.request_meeting.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys decode to null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class MeetingTimeSlotDataModel(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "slot_end")
    val slotEnd: String?,
    @Json(name = "slot_start")
    val slotStart: String?
)
