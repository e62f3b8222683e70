package app.meeting3

import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.selderia.techne_summit.modules.meeting.data.remote.retrofit.response.MeetingResponseModel
import com.selderia.techne_summit.modules.request_details.data.retrofit.request.RejectMeetingRequestModel
import com.selderia.techne_summit.modules.request_meeting.data.retrofit.request.CreateUpdateMeetingRequestModel
import com.selderia.techne_summit.modules.request_meeting.data.retrofit.response.MeetingDatesResponseModel
import com.selderia.techne_summit.modules.request_meeting.data.retrofit.response.MeetingTimeSlotResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MeetingApi {

    @POST("meetings/{id}/accept")
    suspend fun acceptMeeting(
        @Path("id") meetingId: Int
    ): SuccessMessageResponse

    /**
     * Update and create send the same request model; update targets one meeting by id with PATCH.
     */
    @PATCH("meetings/{id}")
    suspend fun updateMeeting(
        @Path("id") id: Int,
        @Body meetingRequestModel: CreateUpdateMeetingRequestModel
    ): MeetingResponseModel

    /**
     * Reject and cancel share a nullable request model and differ only in the path they post to.
     */
    @POST("meetings/{id}/reject")
    suspend fun rejectMeeting(
        @Path("id") meetingId: Int,
        @Body rejectMeetingRequestModel: RejectMeetingRequestModel?
    ): SuccessMessageResponse

    @POST("meetings/{id}/cancel")
    suspend fun cancelMeeting(
        @Path("id") meetingId: Int,
        @Body rejectMeetingRequestModel: RejectMeetingRequestModel?
    ): SuccessMessageResponse

    @GET("event_meeting_slots")
    suspend fun getMeetingTimeSlots(
        @Query("receiver_id") userId: Int,
        @Query("date") date: String,
        @Query("update_meeting_id") rescheduleMeetingId: Int?,
        @Query("page") page: Int,
    ): MeetingTimeSlotResponseModel

    @GET("event_meeting_slots/dates")
    suspend fun getMeetingDates(
    ): MeetingDatesResponseModel

    @POST("meetings")
    suspend fun createMeeting(
        @Body meetingRequestModel: CreateUpdateMeetingRequestModel
    ): MeetingResponseModel
}
