/*
 * Fetches one page of meetings with status "pending" from the remote API and returns them as a
 * list.
 */
package app.continuation

import com.selderia.techne_summit.modules.meeting.data.model.MeetingDataModel
import com.selderia.techne_summit.modules.meeting.data.remote.retrofit.response.MeetingListResponseModel
import meeting.network.MeetingApi

class MeetingListLoader(
    private val service: MeetingApi
) {

    suspend fun loadMeetings(
        page: Int,
        pageNumber: Int
    ): List<MeetingDataModel> {
        val result: MeetingListResponseModel = service.getMeetings(page, pageNumber, "pending")
        // A null meetings field in the response gives an empty list instead of null.
        return result.meetings ?: emptyList()
    }

}
