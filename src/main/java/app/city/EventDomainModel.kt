/*
 * Holds one event's display data: names, images, location, dates, links and ticket details. Every
 * field is nullable, so callers must handle any of them being absent. Days, date range, type and
 * ticket status stay plain strings.
 */
package app.city

data class EventDomainModel(
    val country: String?,
    val dimmedImageUrl: String?,
    val dimmedMiniImageUrl: String?,
    val endDay: String?,
    val id: Int?,
    val isAccessible: Boolean?,
    val isOnGoing: Boolean?,
    val location: String?,
    val mainImageUrl: String?,
    val miniImageUrl: String?,
    val name: String?,
    val startDay: String?,
    val titoEventSlug: String?,
    val dateRange: String?,
    val eventType: String?,
    val shortName: String?,
    val websiteUrl: String?,
    val ticketStatus: String?,
    val ticketLink: String?
)
