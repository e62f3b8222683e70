package formatting

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import android.os.LocaleList
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Formats server dates for display in the app's locale (the system's when the app sets none,
 * English when neither yields one).
 */
object DateFormatting {

    private val formatter = DateFormatter()

    fun getFormatter(): DateFormatter = formatter

    class DateFormatter {
        /** A failure when the input does not parse or the output pattern is invalid. */
        fun format(operation: Operation): Result<String> = runCatching {
            val (input, output) = operation
            val localeList = AppCompatDelegate.getApplicationLocales().takeUnless { it.isEmpty }
                ?: LocaleListCompat.wrap(LocaleList.getDefault())
            val locale = localeList.get(0) ?: Locale.ENGLISH
            val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", locale).parse(input)!!
            SimpleDateFormat(output, locale).format(date)
        }
    }
}
