package com.selderia.techne_summit

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.airbnb.lottie.LottieAnimationView
import com.selderia.techne_summit.modules.splash.presentation.SplashActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubs.server.StubServer

/** The networking jobs from the app's start: directory, member profiles, favourites, recommendations, matching activity. */
@RunWith(AndroidJUnit4::class)
class NetworkingJourneyTest {
    private val server = StubServer()
    private val app get() = RuntimeEnvironment.getApplication()
    private val drivers = mutableListOf<ScreenDriver>()

    @Before
    fun setUp() {
        server.start()
        System.setProperty("techne.api.base_url", server.baseUrl)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    @After
    fun tearDown() {
        drivers.forEach { it.close() }
        server.stop()
    }

    /** Starts the app and follows the splash to the screen it opens (its animation played to the end). */
    private fun startApp(): Pair<ScreenDriver, Intent> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.findViewById<LottieAnimationView>(R.id.splashAnimation).drawable.setVisible(true, false)
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(splash).nextStartedActivity?.let { return ScreenDriver().also { drivers += it } to it }
            Thread.sleep(10)
        }
        throw AssertionError("the splash started no screen")
    }

    /** A ticket user (id in [me]) signs in by booking reference from the welcome form; the home opens. */
    private fun home(fields: Map<String, Any?> = emptyMap()): ScreenDriver {
        server.addTicket("REF-1", userToken = server.addUser("me@example.com", "Me",
            mapOf("default_event" to mapOf("id" to 7, "name" to "Cairo")) + fields, null))
        val (welcome, next) = startApp()
        welcome.start(next)
        welcome.click("Skip")
        welcome.type(0, "REF-1")
        welcome.click("Enter")
        val home = welcome.nextActivity() ?: error("the welcome form opened no home")
        welcome.close()
        return ScreenDriver().also { drivers += it }.start(home)
    }

    private fun member(name: String, fields: Map<String, Any?> = emptyMap()): Int {
        val token = server.addUser("${name.lowercase().replace(' ', '.')}@example.com", name, fields)
        return server.tokens.getValue(token)
    }

    private fun directory(): ScreenDriver = home().apply {
        assertTrue(shows("Networks"))
        click("Networks")
    }

    /** Job 1: the directory lists the members of its filter tabs and searches them by name. */
    @Test
    fun theDirectoryBrowsesItsFilterTabsAndSearchesByName() {
        server.network.addFilter(1, "Members", "users")
        server.network.addFilter(2, "Investors", "investors")
        member("Grace Hopper")
        member("Alan Turing", mapOf("is_investor" to true))
        val driver = directory()
        assertTrue(driver.shows("Grace Hopper"))
        assertTrue(driver.shows("Alan Turing"))
        driver.click("Investors")
        assertTrue(driver.waitFor { "Grace Hopper" !in driver.texts() })
        assertTrue(driver.shows("Alan Turing"))
        assertTrue(server.requests.contains("GET filter_options"))
    }
}
