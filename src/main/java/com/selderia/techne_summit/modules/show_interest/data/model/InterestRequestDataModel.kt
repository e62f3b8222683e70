package com.selderia.techne_summit.modules.show_interest.data.model

import androidx.annotation.Keep
import com.selderia.techne_summit.modules.meeting.data.model.MeetingMemberDataModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An interest request as the server sends it (the columns of the interest_requests table); every
 * field may be missing.
 */
@JsonClass(generateAdapter = true)
@Keep
data class InterestRequestDataModel(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "issuer")
    val issuer: MeetingMemberDataModel?,
    @Json(name = "receiver")
    val receiver: MeetingMemberDataModel?,
    @Json(name = "current_user_can_meet")
    val currentUserCanMeet: Boolean?
)
