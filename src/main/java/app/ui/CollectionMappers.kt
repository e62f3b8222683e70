/*
 * Turns lists and maps into read-only results and maps an event domain model to an EventUiModel.
 * The collection helpers pick a form by size: the shared empty instance, a singleton, or, for two
 * or more entries, an unmodifiable wrapper around a fresh copy, so later edits to the source do
 * not show through. toUiModel copies most fields one-for-one and derives two of them: the access
 * state and the city type.
 */
package app.ui

import app.city.EventDomainModel
import app.registration.EventRegistrationCallback
import event.access.Custom
import event.access.Ended
import event.access.Live
import event.access.Upcoming
import event.EventUiModel
import app.city.AlexCity
import app.city.CairoCity
import java.util.Collections

object CollectionMappers {
    fun <T> toUnmodifiableList(list: List<T>): List<T> =
        when (list.size) {
            0 -> emptyList()
            // The singleton holds the source's element itself, not a copy of it.
            1 -> Collections.singletonList(list[0])
            else -> Collections.unmodifiableList(ArrayList(list))
        }

    /**
     * The LinkedHashMap copy keeps the source map's iteration order.
     */
    fun <K, V> toUnmodifiableMap(map: Map<K, V>): Map<K, V> =
        when (map.size) {
            0 -> emptyMap()
            1 -> Collections.singletonMap(
                map.entries.first().key, map.entries.first().value
            )
            else -> Collections.unmodifiableMap(LinkedHashMap(map))
        }

    fun toUiModel(
        event: EventDomainModel,
        registration: EventRegistrationCallback
    ) = EventUiModel(
        eventId = event.id,
        country = event.country,
        dimmedImageUrl = event.dimmedImageUrl,
        dimmedMiniImageUrl = event.dimmedMiniImageUrl,
        endDay = event.endDay,
        isAccessible = event.isAccessible,
        isOnGoing = event.isOnGoing,
        location = event.location,
        mainImageUrl = event.mainImageUrl,
        miniImageUrl = event.miniImageUrl,
        name = event.name,
        startDay = event.startDay,
        dateRange = event.dateRange,
        titoEventSlug = event.titoEventSlug,
        eventAccessState = when {
            // Order matters: need_completion wins over the flags. A null flag fails both ==
            // checks, so it ends in Ended, as does ongoing but inaccessible.
            event.ticketStatus == "need_completion" -> Custom(event.ticketLink)
            // The two non-ongoing cases together send isOnGoing == false to Upcoming whether
            // access is false or true. For example, false/false gives Upcoming, while true/false
            // falls through to Ended.
            event.isOnGoing == false && event.isAccessible == false -> Upcoming
            event.isOnGoing == false && event.isAccessible == true -> Upcoming
            event.isOnGoing == true && event.isAccessible == true -> Live
            else -> Ended
        },
        eventType = event.eventType?.let {
            // A city is built only when eventType is non-null, and a missing shortName is replaced
            // by an empty name.
            val name = event.shortName ?: ""
            // Only an exact, case-sensitive "CAI" gives CairoCity; any other non-null type, such
            // as "cai", gives AlexCity.
            if (event.eventType == "CAI") CairoCity(name) else AlexCity(name)
        },
        shortName = event.shortName,
        websiteUrl = event.websiteUrl,
        ticketLink = event.ticketLink,
        onClick = registration
    )
}
