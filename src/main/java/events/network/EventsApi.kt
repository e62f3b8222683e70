/*
 * Retrofit interface whose suspend call fetches one page of major events from the major_events
 * endpoint.
 */
package events.network

import com.selderia.techne_summit.modules.events.data.retrofit.response.EventsListResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface EventsApi {
    @GET("major_events")
    suspend fun fetchMajorEvents(
        @Query("page") page: Int
    ): EventsListResponse
}
