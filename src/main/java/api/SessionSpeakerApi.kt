package api

import com.selderia.techne_summit.modules.session_speakers.data.retrofit.response.SessionSpeakerResponseModel
import com.selderia.techne_summit.modules.session_speakers.data.retrofit.response.SessionSpeakersListResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SessionSpeakerApi {
    /**
     * Paging uses "page" for the page number and "items" for the page size; an empty name lists all.
     */
    @GET("session_speakers")
    suspend fun fetchSpeakers(
        @Query("page") pageNumber: Int,
        @Query("items") pageSize: Int,
        @Query("name") query: String,
    ): SessionSpeakersListResponse

    @GET("session_speakers/{id}")
    suspend fun fetchSpeakerDetails(
        @Path("id") speakerId: Int,
    ): SessionSpeakerResponseModel
}
