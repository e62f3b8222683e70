/*
 * Has the same shape as the other single-meeting wrapper: one "meeting" object taken from a JSON
 * reply.
 */
package com.selderia.techne_summit.modules.meeting.data.remote.retrofit.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.selderia.techne_summit.modules.meeting.data.model.MeetingDataModel

/**
 * Moshi's adapter gives null when the key is missing.
 */
@JsonClass(generateAdapter = true)
@Keep
data class MeetingResponseModel(@Json(name = "meeting") val meetingDataModel: MeetingDataModel?)
