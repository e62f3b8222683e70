/*
 * Parses a JSON response listing meeting time slots alongside a success flag.
 */
package com.selderia.techne_summit.modules.request_meeting.data.retrofit.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.selderia.techne_summit.modules.request_meeting.data.model.MeetingTimeSlotDataModel

/**
 * Both fields are nullable, so a missing key gives null rather than a default.
 */
@Keep
@JsonClass(generateAdapter = true)
data class MeetingTimeSlotResponseModel(
    @Json(name = "event_meeting_slots")
    val meetingTimeSlotDataModels: List<MeetingTimeSlotDataModel>?,
    @Json(name = "success")
    val success: Boolean?
)
