package com.selderia.techne_summit

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.airbnb.lottie.LottieAnimationView
import com.selderia.techne_summit.modules.splash.presentation.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubs.server.StubServer

@RunWith(AndroidJUnit4::class)
class ScratchTest {
    @Test
    fun explore() {
        val server = StubServer().apply { start() }
        System.setProperty("techne.api.base_url", server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        server.addUser("home@example.com", "Hom", mapOf("default_event" to mapOf("id" to 7, "name" to "Cairo")), "Temp-1234")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.findViewById<LottieAnimationView>(R.id.splashAnimation).drawable.setVisible(true, false)
        var next: Intent? = null
        while (next == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); next = shadowOf(splash).nextStartedActivity; Thread.sleep(10) }
        val d = ScreenDriver()
        d.start(next!!)
        d.shows("Skip"); d.click("Skip")
        d.click("Already have an account? Sign in")
        d.shows("Forgot password?")
        d.type(0, "home@example.com"); d.type(1, "Temp-1234"); d.click("Sign in")
        val home = d.nextActivity()!!
        d.close()
        val h = ScreenDriver()
        h.start(home)
        h.idle(3000)
        println("HOME1: " + h.texts())
        println("REQ: " + server.requests)
        for (step in (System.getenv("STEPS") ?: "Profile").split(",")) {
            val r = runCatching { if (step.startsWith("blank:")) h.clickBlank(step.substring(6).toInt()) else h.click(step) }
            h.idle(2000)
            println("AFTER $step ${r.exceptionOrNull()}: " + h.texts())
        }
        h.close(); server.stop()
    }
}
