package app.agenda

import com.selderia.techne_summit.modules.sessions_meetings.data.retrofit.response.UserAgendaResponse
import retrofit2.http.GET

interface AgendaApi {

    /**
     * Takes no path or query parameters; one call returns the whole UserAgendaResponse.
     */
    @GET("user_agendas")
    suspend fun getUserAgendas():
            UserAgendaResponse
}
