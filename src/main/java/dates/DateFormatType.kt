package dates

import java.text.SimpleDateFormat
import java.util.Locale

/** Date patterns the screens show; each gives a new formatter in the device's locale. */
enum class DateFormatType(val pattern: String) {
    CHAT_DATE("dd MMM yyyy");

    val simpleDateFormat: SimpleDateFormat get() = SimpleDateFormat(pattern, Locale.getDefault())
}
