/*
 * Checks how LocaleContextUtil.updateLocaleConfiguration picks the language from the
 * "pref_language" store, and that TechneApp starts with its component and a stored default
 * language. The first two tests run on a plain Application. They seed the store, pass an English
 * configuration as the system one, and read back the returned configuration, the changed flag or
 * the store.
 */
package app.ui

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.ComponentContract
import com.selderia.techne_summit.TechneApp
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
class LocaleContextUtilTest {

    /**
     * Both tests seed and read this one store, so its file name must match the one the util reads.
     */
    private fun prefs(context: Context) = context.getSharedPreferences("pref_language", Context.MODE_PRIVATE)

    /**
     * Stands for the system configuration: a fresh Configuration whose only locale is English.
     */
    private fun english() = Configuration().apply { setLocale(Locale.ENGLISH) }

    @Test
    @Config(application = Application::class)
    fun savedLanguageWinsOverTheSystemOne() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // commit() writes synchronously, so both keys are stored before the util reads them.
        prefs(context).edit().putString("key_default_language", "en").putString("key_language", "ar").commit()

        val (config, changed) = LocaleContextUtil.updateLocaleConfiguration(context, english())

        assertTrue(changed)
        // locales[0] is the configuration's primary locale, now the saved "ar" and not the English
        // one passed in.
        assertEquals("ar", config.locales[0].language)
    }

    @Test
    @Config(application = Application::class)
    fun withoutASavedLanguageTheSystemOneIsSaved() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        prefs(context).edit().putString("key_default_language", "en").commit()

        val (_, changed) = LocaleContextUtil.updateLocaleConfiguration(context, english())

        assertEquals(false, changed)
        // With no "key_language", the system language "en" is written under that key and the flag
        // stays false.
        assertEquals("en", prefs(context).getString("key_language", null))
    }

    @Test
    @Config(application = TechneApp::class)
    fun applicationStartsWithItsComponent() {
        // TechneApp is declared in @Config, so Robolectric has already created it and run its
        // startup by the time it is fetched here.
        val app = RuntimeEnvironment.getApplication() as TechneApp
        assertTrue(app.generatedComponent() is ComponentContract)
        assertEquals("en", prefs(app).getString("key_default_language", null))
    }
}
