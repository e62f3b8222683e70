package app.coroutines

import app.city.EventDomainModel
import app.ui.EventMapper
import com.selderia.techne_summit.modules.events.data.model.EventDataModel
import events.network.EventsApi

class EventsRepository(
    private val service: EventsApi,
) {
    suspend fun fetchEvents(page: Int): List<EventDataModel> {
        // A null events list from the service becomes an empty list.
        return service.fetchMajorEvents(page).events ?: emptyList()
    }

    /** The events of the first page, as domain events; there is no cache, so every load is fresh. */
    suspend fun loadEvents(forceRefresh: Boolean): List<EventDomainModel> =
        fetchEvents(1).map(EventMapper::toEventDomainModel)
}
