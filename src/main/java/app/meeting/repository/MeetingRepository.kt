/*
 * Turns meeting domain requests into MeetingService calls and maps the responses back into domain
 * models. Create and update build the same request body from the slot id and receiver id. Update,
 * reject and decline then remove the meeting from the local agenda store. Time slots and meeting
 * dates are copied field by field, with defaults for nulls.
 */
package app.meeting.repository

import app.agenda.UserAgendaLocalDataSource
import app.meeting.domain.MeetingMemberDomainModel
import app.meetings.StateParams
import com.selderia.techne_summit.modules.request_details.data.retrofit.request.RejectMeetingRequestModel
import com.selderia.techne_summit.modules.request_meeting.data.retrofit.request.CreateUpdateMeetingRequestModel
import meeting.MeetingDateDomainModel
import meeting.MeetingDatesDomainModel
import meeting.MeetingRequestDomainModel
import meeting.MeetingTimeSlotDomainModel

class MeetingRepository(
    private val apiProvider: MeetingService,
    private val userAgendaLocalDataSource: UserAgendaLocalDataSource
) {

    suspend fun createMeetingRequest(meetingRequestDomainModel: MeetingRequestDomainModel): MeetingMemberDomainModel? {
        val createMeetingRequestBody = CreateUpdateMeetingRequestModel(
            eventMeetingSlotId =  meetingRequestDomainModel.eventMeetingSlotId ,
            receiverId = meetingRequestDomainModel.receiverId
        )
        // Returns null when fetchMeetingReceiver yields null; otherwise the response is converted
        // with toMemberInfo.
        return apiProvider.fetchMeetingReceiver(createMeetingRequestBody)?.toMemberInfo()
    }

    suspend fun updateMeetingRequest(meetingId: Int,meetingRequestDomainModel: MeetingRequestDomainModel): MeetingMemberDomainModel? {
        val createMeetingRequestBody = CreateUpdateMeetingRequestModel(
            eventMeetingSlotId =  meetingRequestDomainModel.eventMeetingSlotId ,
            receiverId = meetingRequestDomainModel.receiverId
        )
        val result =apiProvider.updateMeetingReceiver(meetingId,createMeetingRequestBody)?.toMemberInfo()
        // Runs only after the remote update returns, so an exception there leaves the local agenda
        // untouched; a null result still removes the entry.
        userAgendaLocalDataSource.removeFromAgenda(meetingId)

        return result
    }

    suspend fun rejectMeeting(id: Int, stateParams: StateParams){
        val request = RejectMeetingRequestModel(stateParams.reason)
        // The reason goes to the cancelMeeting endpoint here, while declineMeeting sends it to
        // rejectMeeting.
        apiProvider.meetingApi.cancelMeeting(id,request)
        userAgendaLocalDataSource.removeFromAgenda(id)
    }


    suspend fun declineMeeting(id: Int, stateParams: StateParams){
        val request = RejectMeetingRequestModel(stateParams.reason)
       apiProvider.meetingApi.rejectMeeting(id,request)
        userAgendaLocalDataSource.removeFromAgenda(id)
    }

    /** POST meetings/{id}/accept. */
    suspend fun acceptMeeting(id: Int) = apiProvider.meetingApi.acceptMeeting(id)

    /**
     * A null meetingId is passed through unchanged to fetchTimeSlots.
     */
    suspend fun getTimeSlots(receiverId: Int, date: String,meetingId:Int?): List<MeetingTimeSlotDomainModel> {
        return apiProvider.fetchTimeSlots(receiverId,date,meetingId).map {
            MeetingTimeSlotDomainModel(
                id = it.id,
                slotEnd = it.slotEnd,
                slotStart = it.slotStart
            )
        }
    }

    suspend fun getMeetingDates(): MeetingDatesDomainModel {
        // A response with null meetingDateDataModels and null availableSlotsExist maps to an empty
        // list and false; entries with a null date keep their place with an empty date.
        return apiProvider.meetingApi.getMeetingDates().let {
            MeetingDatesDomainModel(
                meetingDates = it.meetingDateDataModels?.map {
                    MeetingDateDomainModel(
                        date = it.date?:""
                    )
                }?: emptyList(),
                availableSlotsExist = it.availableSlotsExist?:false
            )
        }
    }
}
