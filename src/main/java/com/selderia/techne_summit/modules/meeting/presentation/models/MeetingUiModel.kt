/*
 * Carries one meeting's display data for a list row, with optional click callbacks. Every field
 * but id has a default, so an item can be built from just an id. The id is private and read from
 * outside only through uniqueId.
 */
package com.selderia.techne_summit.modules.meeting.presentation.models

import androidx.annotation.Keep
import app.functions.Callback1
import com.squareup.moshi.JsonClass
import meeting2.MeetingTimeSlotUiModel
import meeting.ui.model.MeetingMemberUiModel
import meeting.ui.model.MeetingRoomUiModel
import meeting.ui.model.MeetingStatus
import meeting.ui.model.UniqueListItem

/**
 * Moshi generates a JSON adapter for this class, and Keep stops the shrinker from removing or
 * renaming it.
 */
@JsonClass(generateAdapter = true)
@Keep
data class MeetingUiModel(
    private val id: Int,
    val eventMeetingSlot: MeetingTimeSlotUiModel? = null,
    val meetingIssuer: MeetingMemberUiModel? = null,
    val meetingReceiver: MeetingMemberUiModel? = null,
    val status: MeetingStatus? = null,
    val meetingRoom: MeetingRoomUiModel? = null,
    val currentUserIsReceiver: Boolean? = null,
    val currentUserCanEdit: Boolean? = null,
    val hasEnded: Boolean? = false,
    val hasStarted: Boolean? = false,

    val onAcceptInvitationClicked: Callback1? = null,
    val onRejectInvitationClicked: Callback1? = null,
    val onViewDetails: Callback1? = null,
    override val showShimmer: Boolean = false,
) : UniqueListItem {

    /**
     * Implements the UniqueListItem identity by returning the private id unchanged.
     */
    override val uniqueId: Int
        get() = id

    /**
     * Empty; it gives extension functions a MeetingUiModel.Companion receiver to target.
     */
    companion object
}
