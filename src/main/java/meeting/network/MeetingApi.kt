package meeting.network

import com.selderia.techne_summit.modules.meeting.data.remote.retrofit.response.MeetingListResponseModel
import com.selderia.techne_summit.modules.meeting.data.remote.retrofit.response.MeetingResponseModel
import com.selderia.techne_summit.modules.request_details.data.retrofit.response.ZentaDorReasonsResponseModel

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MeetingApi {
    /**
     * The page size goes out as the "items" query parameter.
     */
    @GET("meetings")
    suspend fun getMeetings(
        @Query("page") page: Int,
        @Query("items") perPage: Int,
        @Query("status") status: String
    ): MeetingListResponseModel

    @GET("meetings/{id}")
    suspend fun getMeeting(@Path("id") id: Int): MeetingResponseModel

    /**
     * The reasons a meeting request can be rejected with (response key meeting_rejection_reasons).
     * The argument goes out as the "page" query; -1 asks for all of them.
     */
    @GET("meeting_rejection_reasons")
    suspend fun getZentaDorReasons(@Query("page") page: Int): ZentaDorReasonsResponseModel
}
