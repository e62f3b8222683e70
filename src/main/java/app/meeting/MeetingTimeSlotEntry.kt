package app.meeting

/**
 * An item of a list that the screens key by id; an item that gives no id is keyed by its contents.
 */
interface MeetingTimeSlotEntry {
    fun getUniqueId(): Int = hashCode()
}
