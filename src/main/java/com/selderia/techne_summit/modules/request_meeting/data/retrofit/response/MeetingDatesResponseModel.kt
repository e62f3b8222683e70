/*
 * Parses a JSON response with a list of meeting dates and an available-slots flag.
 */
package com.selderia.techne_summit.modules.request_meeting.data.retrofit.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.selderia.techne_summit.modules.request_meeting.data.model.MeetingDateDataModel

/**
 * Both fields are nullable, so absent keys decode to null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class MeetingDatesResponseModel(
    @Json(name = "dates")
    val meetingDateDataModels: List<MeetingDateDataModel>?,
    @Json(name = "available_slots_exist")
    val availableSlotsExist: Boolean?
)
