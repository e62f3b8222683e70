/*
 * Resolves which locale the app should run in and produces a Configuration, Context or Resources
 * that carries it, alongside a shadow Modifier helper. updateLocaleConfiguration does the core
 * work: it takes the saved locale, or else falls back to the system locale and persists it, then
 * reports whether the given configuration uses a different locale. createLocalizedContext and
 * createLocalizedResources call it and build new objects only when it reports a change; otherwise
 * they return their input unchanged.
 */
package app.ui

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.Locale

object LocaleContextUtil {

    fun updateLocaleConfiguration(context: Context, config: Configuration): Pair<Configuration, Boolean> {
        val forcedLocale = LocaleStore.systemLocale(context)
        val savedLocale = LocaleStore.savedLocale(context)
        // With no saved locale, the system locale becomes the JVM default and is written to the
        // "pref_language" preferences under "key_language".
        val locale = savedLocale ?: forcedLocale.also {
            Locale.setDefault(it)
            context.getSharedPreferences("pref_language", Context.MODE_PRIVATE)
                .edit()
                .putString("key_language", it.toString())
                .apply()
        }

        val currentLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            config.locales[0] ?: Locale.getDefault()
        } else {
            config.locale
        }

        // Locales are compared by their string form, ignoring case, so en_US and en_us count as
        // equal. In that case the original config is returned with false and no copy is made.
        if (currentLocale.toString().equals(locale.toString(), ignoreCase = true)) return config to false
        // On O and later, both the single locale and the locale list are set on the copy, and the
        // process-wide default list is replaced too. Older versions only get setLocale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            return Configuration(config).apply {
                setLocale(locale)
                setLocales(localeList)
            } to true
        }
        return Configuration(config).apply { setLocale(locale) } to true
    }

    fun createLocalizedContext(context: Context): Context {
        val (updated, changed) = updateLocaleConfiguration(context, context.resources.configuration)
        if (changed) {
            return context.createConfigurationContext(updated)
        }
        if (changed) {
            context.resources.updateConfiguration(updated, context.resources.displayMetrics)
        }
        return context
    }

    fun createLocalizedResources(wrapper: ContextWrapper, resources: Resources): Resources {
        val (updated, changed) = updateLocaleConfiguration(wrapper, resources.configuration)
        if (changed) {
            return wrapper.createConfigurationContext(updated).resources
        }
        if (changed) {
            return Resources(wrapper.assets, wrapper.resources.displayMetrics, updated)
        }
        return resources
    }

    /**
     * Adds a black ambient and spot shadow through graphicsLayer, and clip defaults to true
     * whenever elevation is positive. With elevation 0.dp and the default clip, the receiver is
     * returned untouched.
     */
    fun Modifier.shadow(
        elevation: Dp,
        shape: Shape = RectangleShape,
        clip: Boolean = elevation > 0.dp
    ): Modifier =
        if (elevation > 0.dp || clip) {
            then(
                Modifier.graphicsLayer {
                    shadowElevation = elevation.toPx()
                    this.shape = shape
                    this.clip = clip
                    ambientShadowColor = Color.Black
                    spotShadowColor = Color.Black
                }
            )
        } else this
}
