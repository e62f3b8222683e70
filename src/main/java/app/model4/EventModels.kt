package app.model4

import app.schedule.MeetingRecord

private typealias DetailsModel = EventModel

/**
 * A session as the agenda screens use it, by the names its callers give. Stored in the base's
 * fields: title as name, speaker images as tags, added-to-schedule as visible, day (the venue) as
 * description, date (the start) as url, place (the link) as thumbnailUrl, end flag as enabled,
 * restriction as featured, resources/room ids as startTime/endTime/capacity.
 */
fun BaseEventModel(
    id: Int,
    title: String?,
    speakerImages: List<String>?,
    type: String?,
    addedToSchedule: Boolean?,
    day: String?,
    timeZone: String?,
    date: String?,
    resourcesId: Int? = null,
    place: String? = null,
    startTime: String? = null,
    endTime: Boolean? = null,
    isRestricted: Boolean? = null,
    roomIdType: Int? = null,
    roomIdName: Int? = null,
): BaseEventModel = BaseEventModel(
    id, title, speakerImages, type, addedToSchedule, day, timeZone, startTime, endTime, date, place,
    isRestricted, resourcesId, roomIdType, roomIdName, 0
)

/**
 * A session's details: type, start, venue, description and speakers kept in the model's type,
 * url, description, subtitle and tags; favourite as visible, end flag as featured.
 */
fun EventModel(
    id: Int,
    name: String?,
    eventType: String?,
    eventStart: String?,
    venue: String?,
    favorite: Boolean?,
    description: String?,
    speakers: List<MeetingRecord>?,
    hasEnded: Boolean?,
): EventModel = DetailsModel(
    id, name, eventType, eventStart, venue, favorite, description, speakers?.let { ArrayList(it) }, hasEnded
)
