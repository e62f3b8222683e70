/*
 * Fetches a meeting's data by id and the rejection reasons from MeetingApi, giving an empty list
 * when the response holds none.
 */
package app.meeting.remote

import com.selderia.techne_summit.modules.request_details.data.models.ZentaDorReasonDataModel
import meeting.network.MeetingApi

class MeetingDataSource(private val service: MeetingApi) {
    suspend fun getMeetingData(id: Int) = service.getMeeting(id).meetingDataModel

    suspend fun getRejectionReasons(): List<ZentaDorReasonDataModel> =
        service.getZentaDorReasons(-1).zentaDorReasonDataModels ?: listOf()
}
