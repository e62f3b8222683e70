package dates

import java.text.SimpleDateFormat
import java.util.Locale

/** Date patterns the screens show; each gives a new formatter in the device's locale. */
enum class DateFormatType(val pattern: String) {
    /** A time of day, e.g. 02:30 PM. */
    HOUR_MINUTES_12_FORMAT("hh:mm a"),
    /** The hour of the day, 0-23, e.g. 18. */
    HOUR("H"),
    CHAT_DATE("dd MMM yyyy"),
    /** A day with a four-digit year, e.g. 01/05/2024 (the event days' dates; the pattern is a reading of the name). */
    DAY_MONTH_YEAR4("dd/MM/yyyy"),
    /** The server's timestamps, e.g. 2024-05-01T14:30:00.000+03:00. */
    DATE_INPUT2("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"),
    DAY_MONTH_HOUR("dd MMM | hh:mm a");

    val simpleDateFormat: SimpleDateFormat get() = SimpleDateFormat(pattern, Locale.getDefault())
}

/** The formatter of [DateFormatType.simpleDateFormat], under the name the date helpers call. */
fun DateFormatType.getSimpleDateFormat(): SimpleDateFormat = simpleDateFormat
