package app.ui2

import app.mappers.mapNamedFlag
import app.meeting5.MeetingInfo
import app.schedule.MeetingRecord

/**
 * A speaker's row of the home's speakers section (loadItemsCoroutine's call): the directory's member
 * row of [record] (its name), a click handing the row to [onClick]. The zone and the date and time
 * formats are for a card that shows times; the speakers' rows show none, and their callers pass null.
 */
@Suppress("UNUSED_PARAMETER")
fun toDomainModel(
    record: MeetingRecord,
    zoneId: Any?,
    dateFormat: Any?,
    timeFormat: Any?,
    ourSpeaker: Any?,
    onClick: (Any?) -> Any?,
): MeetingInfo = mapNamedFlag(record, {}, {}, { onClick(it) }, {}, {})
