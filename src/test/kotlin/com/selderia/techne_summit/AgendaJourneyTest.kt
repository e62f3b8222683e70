package com.selderia.techne_summit

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.agenda3.AgendaViewState
import app.session.SessionListHeaderModel
import app.session.SessionUIModel
import app.session.updateFavourite
import com.selderia.techne_summit.database.TechneDataBase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.util.TimeZone

/** The agenda jobs from the app's start: a signed-in user opens the agenda tab and what opens from it. */
@RunWith(AndroidJUnit4::class)
class AgendaJourneyTest : Journey() {
    private lateinit var token: String
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // The sessions' times are shown in the device's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        token = server.addUser("agenda@example.com", "Age", mapOf("default_event" to mapOf("id" to 7, "name" to "Cairo")), null)
        server.addTicket("REF-1", userToken = token)
        server.agenda.apply {
            addDay(1, "Wed 1 May", "01/05/2024")
            addDay(2, "Thu 2 May", "02/05/2024")
            addSpeaker(11, "Grace Hopper", mapOf("title" to "Rear Admiral", "company_name" to "Navy"))
            addSession(21, "Opening keynote", "2024-05-01T09:30:00.000+00:00", listOf(11),
                mapOf("venue" to "Main hall", "venue_id" to 31, "event_type_id" to 41, "event_subtype" to "Talk", "event_subtype_id" to 51,
                    "about" to "How the summit starts"))
            addSession(22, "AI panel", "2024-05-01T11:00:00.000+00:00", fields = mapOf("venue" to "Room B", "event_subtype" to "Panel"))
            addSession(23, "Closing talk", "2024-05-02T16:00:00.000+00:00", fields = mapOf("venue" to "Main hall", "event_subtype" to "Talk"))
        }
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
    }

    /** A ticket user signs in by its booking reference (onboarding skipped) and opens the agenda tab. */
    private fun agenda(): ScreenDriver = signInByTicket("REF-1").apply { click("Agenda") }

    private fun ScreenDriver.hides(text: String) = waitFor { texts().none { it.contains(text) } }

    /** The first day's sessions under their start times (sessions starting together share one); another day's not. */
    @Test
    fun theAgendaShowsTheChosenDaysSessionsUnderTheirStartTimes() {
        server.agenda.addSession(24, "Workshop", "2024-05-01T09:30:00.000+00:00")
        val driver = agenda()
        assertTrue(driver.shows("Opening keynote"))
        assertTrue(driver.shows("09:30 AM"))
        val rows = driver.remembered(AgendaViewState::class.java)!!.sessionsWithHeaders
            .map { (it as? SessionListHeaderModel)?.sessionTime ?: (it as SessionUIModel).title }
        assertEquals(listOf("09:30 AM", "11:00 AM"), rows.filter { it.endsWith(" AM") })
        assertEquals(setOf("Opening keynote", "Workshop"), rows.subList(1, 3).toSet())
        driver.scrollTo("AI panel")
        assertFalse(driver.texts().any { it.contains("Closing talk") })
        assertTrue(server.requests.containsAll(listOf("GET major_events/dates", "GET event_sessions")))
    }

    /** A server error shows the retry screen; retry loads the sessions. */
    @Test
    fun aServerErrorShowsRetryAndRetryReloads() {
        server.agenda.failing += "GET event_sessions"
        val driver = agenda()
        assertTrue(driver.shows("Could not reach the server"))
        server.agenda.failing.clear()
        driver.click("Retry")
        assertTrue(driver.shows("Opening keynote"))
        assertTrue(driver.hides("Could not reach the server"))
    }

    /** The search field narrows the day's sessions to the titles holding its text; clearing it brings them back. */
    @Test
    fun theSearchNarrowsTheDaysSessions() {
        val driver = agenda()
        assertTrue(driver.shows("Opening keynote"))
        driver.type(0, "panel")
        assertTrue(driver.shows("AI panel"))
        assertTrue(driver.hides("Opening keynote"))
        driver.clickBlank(0) // the field's clear button
        assertTrue(driver.shows("Opening keynote"))
        driver.scrollTo("AI panel")
    }

    /** The day row opens the date picker; the day picked there is shown. */
    @Test
    fun aDatePickedInThePickerIsShown() {
        val driver = agenda()
        assertTrue(driver.shows("Opening keynote"))
        driver.click("Wed 1 May") // the chosen day's row
        assertTrue(driver.hides("Opening keynote"))
        driver.click("Thu 2 May")
        assertTrue(driver.shows("Closing talk"))
    }

    /** My Agenda shows the user's sessions and meetings by day; a removed session leaves it; nothing left shows the empty text. */
    @Test
    fun myAgendaShowsTheUsersItemsAndRemovesOne() {
        val userId = server.tokens.getValue(token)
        server.agenda.scheduled.getOrPut(userId) { java.util.Collections.synchronizedSet(mutableSetOf()) }.add(21)
        server.agenda.addMeeting(userId, 61, "Coffee with Ada", "2024-05-02T10:00:00.000+00:00", "Lounge")
        val driver = agenda()
        driver.click("My agenda")
        assertTrue(driver.shows("Opening keynote"))
        driver.click("Remove from my agenda")
        assertTrue(driver.hides("Opening keynote"))
        assertTrue(driver.waitFor { server.agenda.scheduled[userId].orEmpty().isEmpty() })
        driver.scrollTo("Coffee with Ada")
    }

    @Test
    fun anEmptyAgendaShowsTheEmptyText() {
        val driver = agenda()
        driver.click("My agenda")
        assertTrue(driver.shows("Sessions you add will show here."))
    }

    /** A session's details (its speakers); adding it to the schedule shows it in My Agenda. */
    @Test
    fun aSessionAddedFromItsDetailsShowsInMyAgenda() {
        val driver = agenda()
        assertTrue(driver.shows("Opening keynote"))
        driver.click("Opening keynote")
        assertTrue(driver.shows("Grace Hopper"))
        assertTrue(driver.shows("How the summit starts"))
        driver.click("Add to my agenda")
        assertTrue(driver.shows("Remove from my agenda"))
        assertTrue(server.requests.contains("POST event_sessions/21/toggle_event_session"))
        (driver.activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        driver.idle()
        driver.click("My agenda")
        assertTrue(driver.shows("Opening keynote"))
    }

    /**
     * The filter's options (the event days, the session types) -> show results: the stored sessions of the checked day,
     * counted in the top bar; a row's add schedules it, the row opens its details.
     */
    @Test
    fun theFilterShowsTheSessionsOfTheCheckedDay() {
        server.addFilterOption(server.eventSubTypes, 51, "Talk")
        val driver = agenda()
        assertTrue(driver.shows("Opening keynote"))
        driver.clickBlank(1) // the filter icon (after the header's pending icon)
        assertTrue(driver.shows("Exit")) // the apply bar reads Exit until a day is checked
        assertTrue(driver.shows("Clear all"))
        driver.click("Thu 2 May")
        driver.scrollTo("Talk") // the session types, below the days
        driver.click("Apply")
        assertTrue(driver.shows("Closing talk"))
        assertTrue(driver.shows("02/05/2024")) // the results' date header
        assertTrue(driver.hides("Opening keynote"))
        assertTrue(driver.shows("1 item")) // the top bar's count
        driver.click("Add to my agenda")
        assertTrue(driver.shows("Remove from my agenda"))
        assertTrue(server.requests.contains("POST event_sessions/23/toggle_event_session"))
        driver.click("Closing talk") // the row opens its details
        assertTrue(driver.waitFor { "GET event_sessions/23" in server.requests })
    }

    /** Opened from My Agenda, the filter's results hold only the checked day's sessions in the user's schedule; a removed one leaves them, a pull reloads them. */
    @Test
    fun fromMyAgendaTheFilterShowsOnlyScheduledSessions() {
        server.agenda.scheduled[server.tokens.getValue(token)] = java.util.Collections.synchronizedSet(mutableSetOf(21))
        server.addFilterOption(server.eventSubTypes, 51, "Talk")
        val driver = agenda()
        assertTrue(driver.shows("Opening keynote"))
        driver.click("My agenda")
        assertTrue(driver.shows("Opening keynote"))
        driver.clickBlank(1) // the filter icon (after the header's pending icon)
        driver.click("Wed 1 May")
        driver.click("Apply")
        assertTrue(driver.shows("Opening keynote"))
        assertTrue(driver.hides("AI panel"))
        driver.click("Remove from my agenda") // out of the schedule, so out of the results: none left
        assertTrue(driver.shows("No sessions match this filter"))
        assertTrue(server.requests.contains("POST event_sessions/21/toggle_event_session"))
        // Scheduled elsewhere: a pull shows it. The removal's sync (GET event_sessions) may still store the server's
        // flags over the change, so it is made again until that has settled.
        val sessions = TechneDataBase.getInstance(app).sessionDao()
        assertTrue(driver.waitFor(20) {
            runBlocking { sessions.updateFavourite(22, true) }
            driver.pullDown()
            driver.waitFor(2) { driver.texts().any { it.contains("AI panel") } }
        })
    }

    /**
     * The time range shows as the options open (9 AM - 6 PM, at the list's end); a venue checked in the Venue sheet is
     * kept by its Done, which closes only the sheet, and unchecked by Clear all; the results hold that venue's sessions.
     */
    @Test
    fun aVenueCheckedInItsSheetIsKeptAndFiltersTheResults() {
        server.addFilterOption(server.venues, 31, "Main hall")
        server.addFilterOption(server.venues, 32, "Room B")
        val driver = agenda()
        assertTrue(driver.shows("Opening keynote"))
        driver.clickBlank(1) // the filter icon (after the header's pending icon)
        driver.click("Venue")
        driver.click("Main hall")
        driver.click("Done")
        assertTrue(driver.shows("1 of 2"))
        driver.click("Clear all") // the reset/apply bar's reset unchecks it
        assertTrue(driver.shows("0 of 2"))
        driver.click("Venue")
        driver.click("Main hall")
        driver.click("Done")
        assertTrue(driver.shows("1 of 2"))
        driver.click("Wed 1 May")
        driver.scrollTo("9:00 AM") // the time range, at the list's end
        assertTrue(driver.shows("6:00 PM"))
        driver.click("Apply")
        assertTrue(driver.shows("Opening keynote"))
        assertTrue(driver.hides("AI panel"))
    }

    /** A session's speaker opens the member profile in speaker mode (GET session_speakers/{id}); its star favours the speaker. */
    @Test
    fun aSpeakerOfASessionOpensItsProfile() {
        val driver = agenda()
        assertTrue(driver.shows("Opening keynote"))
        driver.click("Opening keynote")
        assertTrue(driver.shows("Grace Hopper"))
        driver.click("Grace Hopper")
        assertTrue(driver.shows("\u2606")) // the profile's favourite star
        assertTrue(server.requests.contains("GET session_speakers/11"))
        driver.click("\u2606")
        assertTrue(driver.waitFor { 11 in server.agenda.favoriteSpeakers[server.tokens.getValue(token)].orEmpty() })
        assertTrue(driver.shows("\u2605"))
    }

    /** A member profile that could not load shows the retry screen in its place; "Retry" loads the member. */
    @Test
    fun aProfileThatCouldNotLoadRetries() {
        server.agenda.failing += "GET session_speakers/11"
        val driver = agenda()
        driver.click("Opening keynote")
        driver.click("Grace Hopper")
        assertTrue(driver.shows("Retry"))
        server.agenda.failing.clear()
        driver.click("Retry")
        assertTrue(driver.shows("\u2606"))
        assertTrue(server.requests.count { it == "GET session_speakers/11" } == 2)
    }

    /**
     * The speakers list is the directory's speakers tab (filter type session_speakers): the home's
     * speakers "See more" opens it; a search narrows it by name.
     */
    @Test
    fun theHomesSpeakersSeeMoreOpensTheSpeakersAndSearchesThem() {
        server.network.addFilter(1, "Members", "users")
        server.network.addFilter(2, "Speakers", "session_speakers")
        server.addUser("grace@example.com", "Grace Hopper", mapOf("is_speaker" to true))
        server.addUser("guido@example.com", "Guido Rossum", mapOf("is_speaker" to true))
        server.addUser("alan@example.com", "Alan Turing")
        val driver = signInByTicket("REF-1")
        assertTrue(driver.shows("Our speakers"))
        assertTrue(driver.waitFor { "GET filter_options" in server.requests })
        driver.click("See more")
        assertTrue(driver.shows("Guido Rossum"))
        assertFalse(driver.texts().contains("Alan Turing"))
        driver.type(0, "Gra")
        assertTrue(driver.hides("Guido Rossum"))
        assertTrue(driver.shows("Grace Hopper"))
    }
}
