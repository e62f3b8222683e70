/*
 * Data record for one agenda entry that schedule code can key by a unique id.
 */
package agenda.model

import schedule.MeetingTimeSlotEntry

data class UserAgendaItemDomainModel(
    val itemId: Int?,
    val type: String?,
    val eventStart: String?,
    val hasEnded: Boolean?,
    val hasStarted: Boolean?,
    val name: String?,
    val profilePictures: List<Any?>?,
    val title: String?,
    val venue: String?,
    val eventSubtypeId: Int?
) : MeetingTimeSlotEntry {
    /**
     * Without an itemId the id is the instance's identity hash, so an equal copy of the same entry
     * may report a different id.
     */
    override fun getUniqueId(): Int = itemId ?: System.identityHashCode(this)
}
