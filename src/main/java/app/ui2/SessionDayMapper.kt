/*
 * Turns a session day into its day-tab item. It parses the day's date to flag whether the day is
 * today or still ahead; an absent or unparsable date leaves both flags false.
 */
package app.ui2

import android.text.format.DateUtils
import app.model4.SessionDayDomainModel
import app.session.SessionDayModel
import dates.DateFormatType
import java.text.ParseException
import java.util.Calendar

// --- SessionDayMapper ---

fun SessionDayDomainModel.toDayItem(): SessionDayModel {
    val isToday = date?.let { dayDate ->
        try {
            DateFormatType.DAY_MONTH_YEAR4.simpleDateFormat.parse(dayDate)?.let { DateUtils.isToday(it.time) } ?: false
        } catch (e: ParseException) {
            // A parse failure is logged and treated as not today, not thrown.
            e.printStackTrace()
            false
        }
    } ?: false
    val isSelected = date?.let { dayDate ->
        try {
            DateFormatType.DAY_MONTH_YEAR4.simpleDateFormat.parse(dayDate)?.after(Calendar.getInstance().time) ?: false
        } catch (e: ParseException) {
            e.printStackTrace()
            false
        }
    } ?: false
    // Without a day id, the model's hash code stands in as the id.
    return SessionDayModel(
        title = name,
        id = dayId ?: hashCode(),
        date = date,
        isToday = isToday,
        isUpcomingDate = isSelected,
    )
}
