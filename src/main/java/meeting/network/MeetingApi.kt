package meeting.network

import com.selderia.techne_summit.modules.meeting.data.remote.retrofit.response.MeetingListResponseModel

import retrofit2.http.GET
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
}
