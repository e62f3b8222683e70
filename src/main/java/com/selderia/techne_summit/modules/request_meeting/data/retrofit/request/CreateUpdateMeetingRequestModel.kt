/*
 * Serialises a request body pairing a meeting slot id with a receiver id.
 */
package com.selderia.techne_summit.modules.request_meeting.data.retrofit.request

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are non-null ints, always written.
 */
@JsonClass(generateAdapter = true)
@Keep
data class CreateUpdateMeetingRequestModel(
    @Json(name = "event_meeting_slot_id")
    val eventMeetingSlotId: Int,
    @Json(name = "receiver_id")
    val receiverId: Int
)
