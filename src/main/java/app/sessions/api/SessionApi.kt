/*
 * Declares Retrofit endpoints for event sessions: listing, details, toggling by id, paged
 * recommendations and event dates. Because each is a suspend function returning a body type, a
 * call yields the parsed body or throws on failure.
 */
package app.sessions.api

import com.selderia.techne_summit.modules.sessions.data.retrofit.response.AddToCalenderResponseModel
import com.selderia.techne_summit.modules.sessions.data.retrofit.response.EventUnGroupingSessionsListResponseModel
import com.selderia.techne_summit.modules.sessions.data.retrofit.response.EventsDatesResponseModel
import com.selderia.techne_summit.modules.sessions.data.retrofit.response.SessionDetailsResponse
import com.selderia.techne_summit.modules.sessions.data.retrofit.response.SessionsListResponse

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SessionApi {
    @GET("event_sessions")
    suspend fun getSessions(): SessionsListResponse

    /**
     * Retrofit substitutes sessionId for {id} in the path.
     */
    @GET("event_sessions/{id}")
    suspend fun getSessionDetails(@Path("id") sessionId: Int): SessionDetailsResponse

    @POST("event_sessions/{id}/toggle_event_session")
    suspend fun toggleEventSession(
        @Path("id") sessionId: Int,
    ): AddToCalenderResponseModel

    @GET("event_sessions/recommendations")
    suspend fun getRecommendations(
        @Query("page") page: Int?,
        @Query("items") items: Int?,
    ): EventUnGroupingSessionsListResponseModel

    @GET("major_events/dates")
    suspend fun getEventsDates(): EventsDatesResponseModel
}
