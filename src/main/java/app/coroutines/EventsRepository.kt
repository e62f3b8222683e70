package app.coroutines

import com.selderia.techne_summit.modules.events.data.model.EventDataModel
import events.network.EventsApi

class EventsRepository(
    private val service: EventsApi,
) {
    suspend fun fetchEvents(page: Int): List<EventDataModel> {
        // A null events list from the service becomes an empty list.
        return service.fetchMajorEvents(page).events ?: emptyList()
    }
}
