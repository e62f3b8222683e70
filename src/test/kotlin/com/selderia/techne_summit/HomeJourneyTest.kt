package com.selderia.techne_summit

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.airbnb.lottie.LottieAnimationView
import com.selderia.techne_summit.modules.splash.presentation.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The home feed and its tutorial from the app's start. */
@RunWith(AndroidJUnit4::class)
class HomeJourneyTest {
    private val server = StubServer()
    private val app get() = RuntimeEnvironment.getApplication()
    private val drivers = mutableListOf<ScreenDriver>()

    @Before
    fun setUp() {
        clearAppDatabase()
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

    /** A ticket user signs in by booking reference from the welcome form; the home opens. */
    private fun home(): ScreenDriver {
        server.addTicket("REF-1", userToken = server.addUser("new@example.com", "Ada", mapOf("default_event" to mapOf("id" to 7, "name" to "Cairo")), null))
        val (welcome, next) = startApp()
        welcome.start(next)
        welcome.click("Skip")
        welcome.type(0, "REF-1")
        welcome.click("Enter")
        val home = welcome.nextActivity() ?: error("the welcome form opened no home")
        welcome.close()
        return ScreenDriver().also { drivers += it }.start(home)
    }

    /**
     * The feed shows each section from what the server holds (partners by rank, highest first; no
     * investors, no investors' section); a sponsor with a link opens it.
     */
    @Test
    fun theHomeFeedShowsTheServersSectionsAndOpensTheirItems() {
        server.home.addSession(11, "Opening keynote")
        server.agenda.addSpeaker(21, "Grace Hopper")
        server.home.addPartner(31, "Acme", rank = 1)
        server.home.addPartner(32, "Globex", rank = 5)
        server.home.addSponsor(51, "Initech", rank = 1, website = "https://initech.example.com")
        val driver = home()
        assertTrue(driver.shows("Opening keynote"))
        assertTrue(driver.shows("Grace Hopper"))
        driver.scrollTo("Initech")
        driver.scrollTo("Acme")
        val texts = driver.texts()
        assertTrue(texts.indexOf("Globex") in 0 until texts.indexOf("Acme"))
        assertFalse(texts.contains("Greatest investors"))
        driver.click("Initech")
        val link = shadowOf(driver.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://initech.example.com", link.dataString)
    }

    @Test
    fun aSpeakerOpensTheMemberProfile() {
        server.agenda.addSpeaker(21, "Grace Hopper")
        val driver = home()
        driver.click("Grace Hopper")
        assertTrue(driver.waitFor { "GET session_speakers/21" in server.requests })
    }

    /** On the first visit the home tutorial's prompt shows; skip stores its flag, so the next start opens the home without it. */
    @Test
    fun theHomeTutorialShowsOnceAndSkipKeepsItAway() {
        val driver = home()
        assertTrue(driver.shows("Tap here to see your profile."))
        driver.click("Skip")
        assertTrue(driver.waitFor { driver.texts().none { it == "Tap here to see your profile." } })
        val (again, next) = startApp()
        again.start(next)
        assertTrue(again.shows("Ada"))
        again.idle(2000)
        assertFalse(again.texts().contains("Tap here to see your profile."))
    }
}
