package com.selderia.techne_summit

import android.Manifest
import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The home feed and its tutorial from the app's start. */
@RunWith(AndroidJUnit4::class)
class HomeJourneyTest : Journey() {

    /** A ticket user signs in by booking reference from the welcome form; the home opens. */
    private fun home(): ScreenDriver {
        server.addTicket("REF-1", userToken = server.addUser("new@example.com", "Ada", mapOf("default_event" to mapOf("id" to 7, "name" to "Cairo")), null))
        return signInByTicket("REF-1")
    }

    /**
     * The feed shows each section from what the server holds (partners by rank, highest first; no
     * investors, no investors' section, "Members"); a sponsor with a link opens it.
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
        assertFalse(texts.contains("Members"))
        driver.click("Initech")
        val link = shadowOf(driver.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://initech.example.com", link.dataString)
    }

    /**
     * Pulling the feed down loads its sections again: the server's new recommendations replace the first ones
     * and a sponsor the server added shows (once the first visit's tutorial, which takes the screen's touches, is answered).
     */
    @Test
    fun pullingTheFeedDownReloadsItsSections() {
        server.home.addSession(11, "Opening keynote")
        val driver = home()
        assertTrue(driver.shows("Opening keynote"))
        assertTrue(driver.shows("Not now"))
        driver.click("Not now")
        val fetches = { server.requests.count { it == "GET event_sessions/recommendations" } }
        assertEquals(1, fetches())
        server.home.recommendedSessions.clear()
        server.home.addSession(12, "Closing panel")
        server.home.addSponsor(52, "Umbrella", rank = 1, website = null)
        driver.pullDown()
        assertTrue(driver.shows("Closing panel"))
        assertEquals(2, fetches())
        assertFalse(driver.texts().contains("Opening keynote"))
        driver.scrollTo("Umbrella")
    }

    /**
     * The recommended sessions are stored (recommended_session_table) and the home reads them back from there:
     * on the next start, whose request for them fails, the home still shows the stored ones.
     */
    @Test
    fun theHomesRecommendedSessionsAreReadBackFromTheTable() {
        server.home.addSession(11, "Opening keynote")
        val driver = home()
        assertTrue(driver.shows("Opening keynote"))
        server.home.recommendedSessions.clear()
        server.home.failing += "GET event_sessions/recommendations"
        val (again, next) = startApp()
        again.start(next)
        assertTrue(again.waitFor { server.requests.count { it == "GET event_sessions/recommendations" } == 2 })
        assertTrue(again.shows("Opening keynote"))
    }

    /** The home asks for the notification permission when it opens (the system's prompt). */
    @Test
    fun theHomeAsksForTheNotificationPermission() {
        val driver = home()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(driver.activity).lastRequestedPermission?.requestedPermissions?.toList())
    }

    /** A section whose request failed shows its Retry, which loads it again; a speaker opens the member profile. */
    @Test
    fun aSpeakerOpensTheMemberProfile() {
        server.agenda.addSpeaker(21, "Grace Hopper")
        server.agenda.failing += "GET session_speakers"
        val driver = home()
        assertTrue(driver.shows("Retry"))
        server.agenda.failing.clear()
        driver.click("Retry")
        driver.click("Grace Hopper")
        assertTrue(driver.waitFor { "GET session_speakers/21" in server.requests })
    }

    /**
     * On the first visit the home tutorial's spotlight shows over the home: its one step (the header's
     * profile, the first commit's "home_tutorial" target) with its text and buttons, no previous on the
     * first step; its cancel skips the tutorial and stores its flag, so the next start opens the home
     * without it.
     */
    @Test
    fun theHomeTutorialShowsOnceAndSkipKeepsItAway() {
        val driver = home()
        assertTrue(driver.shows("Tap here to see your profile."))
        assertTrue(driver.shows("Your profile"))
        assertTrue(driver.texts().containsAll(listOf("Not now", "Got it")))
        assertFalse(driver.texts().contains("Previous"))
        driver.click("Not now")
        assertTrue(driver.waitFor { driver.texts().none { it == "Tap here to see your profile." } })
        val (again, next) = startApp()
        again.start(next)
        assertTrue(again.shows("Ada"))
        again.idle(2000)
        assertFalse(again.texts().contains("Tap here to see your profile."))
    }

    /** The step's confirm (Next) on the tutorial's last step ends it, and its flag keeps it away too. */
    @Test
    fun theHomeTutorialsLastNextEndsItForGood() {
        val driver = home()
        assertTrue(driver.shows("Tap here to see your profile."))
        driver.click("Got it")
        assertTrue(driver.waitFor { driver.texts().none { it == "Tap here to see your profile." || it == "Got it" } })
        val (again, next) = startApp()
        again.start(next)
        assertTrue(again.shows("Ada"))
        again.idle(2000)
        assertFalse(again.texts().contains("Tap here to see your profile."))
    }
}
