package app.meeting.repository

import app.meeting3.MeetingApi
import app.ui.toMemberInfo
import com.selderia.techne_summit.modules.meeting.data.model.MeetingMemberDataModel
import com.selderia.techne_summit.modules.request_meeting.data.model.MeetingTimeSlotDataModel
import com.selderia.techne_summit.modules.request_meeting.data.retrofit.request.CreateUpdateMeetingRequestModel
import javax.inject.Inject

/**
 * The meeting calls the request-meeting repository makes, over the meetings API: create and
 * update answer with the meeting's receiver, the slots call with the day's free slots.
 */
class MeetingService @Inject constructor(val meetingApi: MeetingApi) {

    /** POST meetings; the receiver of the created meeting, null when the answer has none. */
    suspend fun fetchMeetingReceiver(model: CreateUpdateMeetingRequestModel): MeetingMemberDataModel? =
        meetingApi.createMeeting(model).meetingDataModel?.meetingReceiverDataModel

    /** PATCH meetings/{id}; the receiver of the updated meeting, null when the answer has none. */
    suspend fun updateMeetingReceiver(id: Int, model: CreateUpdateMeetingRequestModel): MeetingMemberDataModel? =
        meetingApi.updateMeeting(id, model).meetingDataModel?.meetingReceiverDataModel

    /**
     * GET event_meeting_slots for the receiver [id] on [date], [updateMeetingId] when a meeting is
     * moved; page -1 asks for all of them. A null slot list becomes an empty list.
     */
    suspend fun fetchTimeSlots(id: Int, date: String, updateMeetingId: Int?): List<MeetingTimeSlotDataModel> =
        meetingApi.getMeetingTimeSlots(id, date, updateMeetingId, -1).meetingTimeSlotDataModels ?: emptyList()
}

/** The member as the domain has it, for the repository's create and update results. */
internal fun MeetingMemberDataModel.toMemberInfo() = toMemberInfo(this)
