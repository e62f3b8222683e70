package briridex

import com.selderia.techne_summit.modules.agenda_filter.data.model.TrackDataModel
import com.selderia.techne_summit.modules.agenda_filter.data.model.VenueDataModel
import com.selderia.techne_summit.modules.agenda_filter.data.retrofit.response.EventSubTypesResponseModel
import com.selderia.techne_summit.modules.agenda_filter.data.retrofit.response.EventTypesResponseModel
import com.selderia.techne_summit.modules.agenda_filter.data.retrofit.response.EventVenusResponseModel
import com.selderia.techne_summit.modules.sessions.data.model.SessionTypeDataModel
import retrofit2.http.GET

/**
 * The agenda filter's options on the server: tracks (event types), session types (event subtypes)
 * and venues. Relative paths, resolved against the Retrofit base URL.
 */
interface AgendaFilterApi {
    @GET("event_types")
    suspend fun getEventTypes(): EventTypesResponseModel

    @GET("event_subtypes")
    suspend fun getEventSubTypes(): EventSubTypesResponseModel

    @GET("venues")
    suspend fun getVenues(): EventVenusResponseModel
}

/** The tracks the sessions can be filtered by. */
suspend fun AgendaFilterApi.getEventTypes2(): List<TrackDataModel> = getEventTypes().eventTypes

/** The session types the sessions can be filtered by. */
suspend fun AgendaFilterApi.getEventSubTypes2(): List<SessionTypeDataModel> = getEventSubTypes().eventSubTypes

/** The venues the sessions can be filtered by. */
suspend fun AgendaFilterApi.getVenues2(): List<VenueDataModel> = getVenues().venues
