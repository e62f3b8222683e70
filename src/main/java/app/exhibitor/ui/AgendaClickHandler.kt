/*
 * Forwards a selection from an agenda row to the entry's meeting: mode 0 passes the meeting id to
 * onIdSelected, and any other mode passes the meeting itself to onSelected.
 */
package app.exhibitor.ui

import agendaitems.AgendaEntry
import agendaitems.MeetingEntry
import meetings.Meeting

class AgendaClickHandler(entry: MeetingEntry, mode: Int) : (Any?) -> Any? {
    @JvmField val mode: Int = mode
    @JvmField val entry: AgendaEntry = entry

    override fun invoke(o: Any?): Any? {
        return when (mode) {
            0 -> {
                (o as Number).toInt()
                val meeting = (entry as MeetingEntry).meeting
                val callback = meeting.onIdSelected
                callback?.invoke(meeting.id)
                Unit
            }
            else -> {
                o as Meeting
                val meeting = (entry as MeetingEntry).meeting
                val callback = meeting.onSelected
                callback?.invoke(meeting)
                Unit
            }
        }
    }
}
