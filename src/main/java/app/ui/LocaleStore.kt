package app.ui

import android.content.Context
import java.util.Locale

/** Reads the locales kept in the "pref_language" preferences. */
object LocaleStore {

    /** The default language stored under "key_default_language", or the JVM default when unset. */
    fun systemLocale(context: Context): Locale =
        prefs(context).getString("key_default_language", null)?.let(::toLocale) ?: Locale.getDefault()

    /** The language stored under "key_language", or null when none was saved. */
    fun savedLocale(context: Context): Locale? =
        prefs(context).getString("key_language", null)?.let(::toLocale)

    private fun prefs(context: Context) = context.getSharedPreferences("pref_language", Context.MODE_PRIVATE)

    // Values are written with Locale.toString(), e.g. "en" or "en_US".
    private fun toLocale(value: String): Locale {
        val parts = value.split("_")
        return if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(parts[0])
    }
}
