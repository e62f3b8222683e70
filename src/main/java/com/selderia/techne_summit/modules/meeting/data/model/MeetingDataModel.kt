package com.selderia.techne_summit.modules.meeting.data.model

import androidx.annotation.Keep
import com.selderia.techne_summit.modules.request_meeting.data.model.MeetingTimeSlotDataModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A meeting as the server sends it (GET meetings, GET meetings/{id}); every field may be null.
 * Mapped to the domain by app.ui.MeetingDataMappers.
 */
@JsonClass(generateAdapter = true)
@Keep
data class MeetingDataModel(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "event_meeting_slot")
    val eventMeetingSlotDataModel: MeetingTimeSlotDataModel?,
    @Json(name = "meeting_issuer")
    val meetingIssuerDataModel: MeetingMemberDataModel?,
    @Json(name = "meeting_receiver")
    val meetingReceiverDataModel: MeetingMemberDataModel?,
    @Json(name = "meeting_room")
    val meetingRoomDataModel: MeetingRoomDataModel?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "current_user_is_receiver")
    val currentUserIsReceiver: Boolean?,
    @Json(name = "current_user_can_edit")
    val currentUserCanEdit: Boolean?,
    @Json(name = "has_ended")
    val hasEnded: Boolean?,
    @Json(name = "has_started")
    val hasStarted: Boolean?
)
