package com.selderia.techne_summit

import android.content.Intent
import android.provider.Settings
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selderia.techne_summit.modules.splash.presentation.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/**
 * The app's start command (see README): Robolectric is the host. It starts the launcher activity with the
 * stub server running, lets each screen move on, and prints what each screen it reaches shows.
 * Run: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AndroidJUnit4::class)
class AppLauncher {
    @Test
    fun start() {
        val server = StubServer().apply { start() }
        System.setProperty("techne.api.base_url", server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "launcher-device")
        val driver = ScreenDriver()
        var intent: Intent? = Intent(app, SplashActivity::class.java)
        var screens = 0
        while (intent != null && screens++ < 4) {
            driver.start(intent)
            driver.idle(2000)
            println("== ${driver.activity.javaClass.simpleName}: ${driver.texts().joinToString(" | ")}")
            intent = driver.nextActivity(5)
        }
        server.stop()
    }
}
