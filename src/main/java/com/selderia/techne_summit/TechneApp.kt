/*
 * Application class that also serves as Hilt's generated component manager and routes its contexts
 * and resources through LocaleContextUtil. Android calls attachBaseContext first, which stores the
 * English default language and installs a wrapped base context. onCreate then builds the
 * ActivityComponent before super.onCreate runs.
 */
package com.selderia.techne_summit

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import app.di.ActivityComponent
import app.di.ComponentContract
import app.language.LanguageHelper
import app.ui.LocaleContextUtil
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Locale

class TechneApp : Application() , GeneratedComponentManager<Any> {
    private var initialized = false
    /**
     * Hilt's ApplicationComponentManager runs this lambda on the first generatedComponent call and
     * returns that same instance afterwards.
     */
    private val componentManager = ApplicationComponentManager {
        ActivityComponent(ApplicationContextModule(this@TechneApp))
    }
    private val languageHelper = LanguageHelper()
    override fun generatedComponent() = componentManager.generatedComponent()
    override fun onCreate() {

        // Builds the application component once, before the rest of the app starts
        if (initialized.not()) {
            initialized = true
            // The result is discarded; the cast throws ClassCastException at startup if the
            // component does not implement ComponentContract.
            generatedComponent() as ComponentContract
        }

        super.onCreate()

    }

    override fun getApplicationContext(): Context {
        val context = super.getApplicationContext()
        return LocaleContextUtil.createLocalizedContext(context)
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        return LocaleContextUtil.createLocalizedResources(this, resources)
    }

    override fun attachBaseContext(base: Context) {
        val locale = Locale.ENGLISH
        // Overwrites key_default_language with "en" on every attach, replacing any earlier value,
        // and apply() writes it asynchronously.
        base.getSharedPreferences("pref_language", Context.MODE_PRIVATE).edit()
            .putString("key_default_language", locale.toString()).apply()
        super.attachBaseContext(LocaleContextUtil.createLocalizedContext(base))

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleContextUtil.createLocalizedContext(this)

    }
}
