/*
 * Wraps a single meeting that a JSON reply carries under its "meeting" key.
 */
package com.selderia.techne_summit.modules.meeting.data.remote.retrofit.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.selderia.techne_summit.modules.meeting.data.model.MeetingDataModel

/**
 * Moshi's generated adapter leaves meetingDataModel null when that key is missing.
 */
@JsonClass(generateAdapter = true)
@Keep
data class CreateMeetingResponseModel(
    @Json(name = "meeting") val meetingDataModel: MeetingDataModel?
)
