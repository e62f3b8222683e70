/*
 * Wraps the list of meetings that a JSON reply carries under its "meetings" key.
 */
package com.selderia.techne_summit.modules.meeting.data.remote.retrofit.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.selderia.techne_summit.modules.meeting.data.model.MeetingDataModel

/**
 * A missing key decodes to null, and an empty array decodes to an empty list.
 */
@JsonClass(generateAdapter = true)
@Keep
data class MeetingListResponseModel(
    @Json(name = "meetings") val meetings: List<MeetingDataModel>?
)
