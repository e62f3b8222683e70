/*
 * Converts the server's event model into the domain event with one stateless function that builds
 * a new object field by field.
 */
package app.ui

import app.city.EventDomainModel
import com.selderia.techne_summit.modules.events.data.model.EventDataModel

/**
 * Maps the server's event to the domain event; the city code becomes the event type.
 */
object EventMapper {
    /**
     * Every field except eventType keeps its name. A field added to both models is carried across
     * only once it is listed here too.
     */
    fun toEventDomainModel(model: EventDataModel) = EventDomainModel(
        country = model.country,
        dimmedImageUrl = model.dimmedImageUrl,
        dimmedMiniImageUrl = model.dimmedMiniImageUrl,
        endDay = model.endDay,
        id = model.id,
        isAccessible = model.isAccessible,
        isOnGoing = model.isOnGoing,
        location = model.location,
        mainImageUrl = model.mainImageUrl,
        miniImageUrl = model.miniImageUrl,
        name = model.name,
        startDay = model.startDay,
        titoEventSlug = model.titoEventSlug,
        dateRange = model.dateRange,
        eventType = model.cityCode,
        shortName = model.shortName,
        websiteUrl = model.websiteUrl,
        ticketStatus = model.ticketStatus,
        ticketLink = model.ticketLink,
    )
}
