package com.selderia.techne_summit

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.time.OffsetDateTime

/**
 * The meeting jobs from the app's start: a user signs in with a ticket, opens a meeting screen (a member's
 * profile's "Request a meeting", the agenda's pending icon, My Agenda's edit; the details through the home's
 * navigation, as a deep link does) and acts on it; the other user of each meeting is in the stub server's store.
 */
@RunWith(AndroidJUnit4::class)
class MeetingJourneyTest : Journey() {
    private val meetings get() = server.meetingStore

    // Two users, a third who holds one of the slots, and the event's meeting slots (noon UTC keeps the day
    // the same in the test machine's time zone).
    private lateinit var adaToken: String
    private lateinit var graceToken: String
    private val ada get() = server.tokens.getValue(adaToken)
    private val grace get() = server.tokens.getValue(graceToken)
    private var alan = 0
    private var early = 0
    private var noon = 0
    private var late = 0

    @Before
    fun setUp() {
        val event = mapOf("default_event" to mapOf("id" to 7, "name" to "Cairo"))
        adaToken = server.addUser("ada@example.com", "Ada Lovelace", event + mapOf("job_title" to "Analyst"), null)
        graceToken = server.addUser("grace@example.com", "Grace Hopper", event + mapOf("job_title" to "Rear Admiral", "can_meet" to true), null)
        alan = server.tokens.getValue(server.addUser("alan@example.com", "Alan Turing", event + mapOf("job_title" to "Mathematician")))
        early = meetings.addSlot("2024-05-15T11:00:00.000Z", "2024-05-15T11:30:00.000Z")
        noon = meetings.addSlot("2024-05-15T12:00:00.000Z", "2024-05-15T12:30:00.000Z")
        late = meetings.addSlot("2024-05-15T13:00:00.000Z", "2024-05-15T13:30:00.000Z")
        meetings.addReason(1, "I have another commitment")
        meetings.addReason(2, "Not relevant to me")
        meetings.now = { OffsetDateTime.parse("2024-05-15T08:00:00Z") }
    }

    /** The user of [token] signs in with a ticket from the welcome form; the home opens. */
    private fun homeOf(token: String): ScreenDriver {
        server.addTicket("REF-$token", userToken = token)
        return signInByTicket("REF-$token").apply { assertTrue(shows("Networks")) }
    }

    /** The user of [token] taps, in the home's notifications list, a notification whose [action] opens the meeting [id]. */
    private fun ScreenDriver.openFromNotification(token: String, action: String, id: Int) {
        server.addNotification(token, "Meeting", "Open it", action, "$id")
        click("Notifications")
        click("\"Meeting\" Open it")
    }

    /** The pending meetings of the user of [token]: the agenda header's pending icon (before the filter icon). */
    private fun pendingOf(token: String): ScreenDriver = homeOf(token).apply {
        click("Agenda")
        clickBlank(0)
    }

    /** Ada's request to Grace: the directory's member, whose profile offers "Request a meeting". */
    private fun requestToGrace(): ScreenDriver = homeOf(adaToken).apply {
        click("Networks")
        click("Grace Hopper")
        click("Request a meeting")
    }

    /** The slot's time as the slot picker writes it (in this machine's time zone). */
    private fun shown(slot: Int): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
        .parse(meetings.slots.getValue(slot)["slot_start"] as String)
        .let { SimpleDateFormat("hh:mm a | dd MMM yyy").format(it) }

    /** What the server answers the user of [token] for GET [path]. */
    private fun get(token: String, path: String): String =
        (URL(server.baseUrl + path).openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer $token")
            inputStream.readBytes().decodeToString()
        }

    /** Ada asks Grace for a meeting from her profile: the day's slots free for both show, the chosen one is requested. */
    @Test
    fun aMeetingIsRequestedInAFreeSlotAndIsPendingForBoth() {
        meetings.addMeeting(grace, alan, early, "accepted")
        val driver = requestToGrace()
        assertTrue(driver.shows("Wednesday 15,May 2024"))
        assertTrue(driver.shows(shown(noon)))
        assertFalse(driver.texts().contains(shown(early)))
        driver.click(shown(late))
        driver.click("Submit")
        assertTrue(driver.shows("Request a meeting with Grace Hopper in this slot?"))
        driver.click("Request meeting")
        assertTrue(driver.shows("Your meeting request was sent to Grace Hopper."))
        val request = meetings.meetings.values.single { it["issuer_id"] == ada }
        assertEquals(listOf(grace, late, "pending"), listOf(request["receiver_id"], request["slot_id"], request["status"]))
        listOf(adaToken, graceToken).forEach { token ->
            assertTrue(get(token, "meetings?page=1&items=20&status=pending").contains("\"id\":${request["id"]}"))
        }
    }

    /**
     * Ada moves her meeting with Grace from My Agenda's "Edit meeting": the same screen with the meeting's id,
     * its slot preselected.
     */
    @Test
    fun aMeetingIsMovedToAnotherSlot() {
        val id = meetings.addMeeting(ada, grace, noon, "accepted")
        val driver = homeOf(adaToken)
        driver.click("Agenda")
        driver.click("My agenda")
        driver.click("Edit meeting")
        assertTrue(driver.shows(shown(noon)))
        driver.click(shown(early))
        driver.click("Submit")
        driver.click("Request meeting")
        assertTrue(driver.shows("Your meeting with Grace Hopper was moved."))
        assertEquals(early, meetings.meetings.getValue(id)["slot_id"])
        assertEquals("pending", meetings.meetings.getValue(id)["status"])
        assertTrue(server.requests.contains("PATCH meetings/$id"))
    }

    /**
     * Grace's pending requests: Ada's to her and hers to Alan. She accepts Ada's: the meeting is accepted,
     * leaves her pending list and shows in her My Agenda; both users' agendas hold it.
     */
    @Test
    fun aPendingRequestIsAcceptedIntoBothAgendas() {
        val fromAda = meetings.addMeeting(ada, grace, noon)
        meetings.addMeeting(grace, alan, late)
        val driver = pendingOf(graceToken)
        assertTrue(driver.shows("Pending meetings"))
        assertTrue(driver.shows("Ada Lovelace"))
        assertTrue(driver.shows("Grace Hopper"))
        assertTrue(driver.shows(shown(noon))) // the slot as the slot picker writes it
        driver.click("Accept")
        assertTrue(driver.shows("The meeting request has been accepted"))
        assertEquals("accepted", meetings.meetings.getValue(fromAda)["status"])
        driver.click("OK")
        assertTrue(driver.shows("Pending meetings"))
        assertTrue(driver.waitFor { driver.texts().none { it.contains("Ada Lovelace") } })
        (driver.activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        driver.click("My agenda")
        assertTrue(driver.shows("Ada Lovelace"))
        assertEquals(listOf(fromAda), meetings.agendaItems(ada).map { it["agendable_id"] })
        assertEquals(listOf(fromAda), meetings.agendaItems(grace).map { it["agendable_id"] })
    }

    /** A meeting in My Agenda opens the meeting's details. */
    @Test
    fun aMeetingInMyAgendaOpensItsDetails() {
        meetings.addMeeting(ada, grace, noon, "accepted")
        val driver = homeOf(adaToken)
        driver.click("Agenda")
        driver.click("My agenda")
        driver.click("Grace Hopper")
        assertTrue(driver.shows("Meeting details"))
    }

    /** Declining asks for a reason: cancel sends nothing; a chosen reason comes back and goes with the rejection. */
    @Test
    fun aRequestIsRejectedWithTheChosenReason() {
        val fromAda = meetings.addMeeting(ada, grace, noon)
        val driver = pendingOf(graceToken)
        assertTrue(driver.shows("Ada Lovelace"))
        driver.click("Decline meeting")
        assertTrue(driver.shows("Not relevant to me"))
        assertTrue(driver.shows("Meeting info")) // the request under the reasons
        driver.click("Cancel")
        assertTrue(driver.shows("Pending meetings"))
        assertFalse(server.requests.contains("POST meetings/$fromAda/reject"))
        driver.click("Decline meeting")
        driver.click("Not relevant to me")
        driver.click("Submit")
        assertTrue(driver.shows("From Ada Lovelace Meeting request declined"))
        assertEquals(listOf("rejected", 2), meetings.meetings.getValue(fromAda).let { listOf(it["status"], it["reason_id"]) })
    }

    /** Declining a request that could not load says so, and nothing is sent. */
    @Test
    fun aDeclinedRequestThatFailsToLoadShowsTheFailure() {
        val fromAda = meetings.addMeeting(ada, grace, noon)
        val driver = pendingOf(graceToken)
        meetings.failing += "GET meetings/$fromAda"
        driver.click("Decline meeting")
        assertTrue(driver.shows("Server error"))
        assertFalse(server.requests.contains("POST meetings/$fromAda/reject"))
    }

    /** The request's details (from its notification): its issuer and slot; accepting it from there. */
    @Test
    fun aRequestsDetailsShowItAndAcceptIt() {
        val fromAda = meetings.addMeeting(ada, grace, noon)
        val driver = homeOf(graceToken)
        driver.openFromNotification(graceToken, "open_meeting_request", fromAda)
        assertTrue(driver.shows("Meeting request"))
        assertTrue(driver.shows("Ada Lovelace"))
        assertTrue(driver.shows("Analyst"))
        driver.click("Accept")
        assertTrue(driver.waitFor { meetings.meetings.getValue(fromAda)["status"] == "accepted" })
    }

    /** A request accepted from its details (opened from the pending list) leaves the pending list. */
    @Test
    fun aRequestAcceptedFromItsDetailsLeavesThePendingList() {
        val fromAda = meetings.addMeeting(ada, grace, noon)
        val driver = pendingOf(graceToken)
        driver.click("Details")
        assertTrue(driver.shows("Meeting request"))
        driver.click("Accept")
        assertTrue(driver.waitFor { meetings.meetings.getValue(fromAda)["status"] == "accepted" })
        assertTrue(driver.shows("Pending meetings")) // the details close by themselves
        assertTrue(driver.waitFor { driver.texts().none { it.contains("Ada Lovelace") } })
    }

    /** Declining from the request's details asks for a reason too; the chosen one goes with the rejection. */
    @Test
    fun aRequestIsDeclinedFromItsDetailsWithAReason() {
        val fromAda = meetings.addMeeting(ada, grace, noon)
        val driver = homeOf(graceToken)
        driver.openFromNotification(graceToken, "open_meeting_request", fromAda)
        driver.click("Decline meeting")
        driver.click("I have another commitment")
        driver.click("Submit")
        assertTrue(driver.waitFor { meetings.meetings.getValue(fromAda)["status"] == "rejected" })
        assertEquals(1, meetings.meetings.getValue(fromAda)["reason_id"])
    }

    /** A meeting's details (from its notification): the mate and the slot; cancelling it frees the slot. */
    @Test
    fun aMeetingsDetailsShowItAndCancelIt() {
        val id = meetings.addMeeting(ada, grace, noon, "accepted")
        val driver = homeOf(adaToken)
        driver.openFromNotification(adaToken, "open_meeting", id)
        assertTrue(driver.shows("Meeting details"))
        assertTrue(driver.shows("Grace Hopper"))
        driver.click("Cancel meeting")
        assertTrue(driver.waitFor { meetings.meetings.getValue(id)["status"] == "cancelled" })
        assertTrue(meetings.freeSlots(ada, grace).any { it["id"] == noon })
    }

    // The rules the jobs rest on.

    /** With no slot left free for the user, the picker shows the mate summary and offers no slot. */
    @Test
    fun noFreeSlotLeftShowsFullyBooked() {
        listOf(early, noon, late).forEach { meetings.addMeeting(alan, ada, it, "accepted") }
        val driver = requestToGrace()
        assertTrue(driver.shows("You have chosen to meet"))
        assertFalse(driver.texts().contains("Submit"))
    }

    /** A day whose slots the mate holds has none to offer, though the user is free. */
    @Test
    fun aDayTheMateIsBookedShowsNoSlots() {
        listOf(early, noon, late).forEach { meetings.addMeeting(grace, alan, it) }
        val driver = requestToGrace()
        assertTrue(driver.shows("No free slots on this day."))
        assertFalse(driver.texts().contains(shown(noon)))
    }

    /** A meeting that has started is not moved: My Agenda's edit leaves the agenda as it is. */
    @Test
    fun aStartedMeetingIsNotEdited() {
        meetings.addMeeting(ada, grace, early, "accepted")
        meetings.now = { OffsetDateTime.parse("2024-05-15T11:10:00Z") }
        val driver = homeOf(adaToken)
        driver.click("Agenda")
        driver.click("My agenda")
        driver.click("Edit meeting")
        driver.idle(1000)
        assertTrue(driver.shows("My agenda"))
        assertFalse(server.requests.contains("GET event_meeting_slots/dates"))
    }

    /** Only the receiver answers a request: the issuer's accept is refused and the request stays pending. */
    @Test
    fun theIssuerCannotAcceptItsOwnRequest() {
        val toAlan = meetings.addMeeting(grace, alan, late)
        val driver = pendingOf(graceToken)
        assertTrue(driver.shows("Grace Hopper"))
        driver.click("Accept")
        assertTrue(driver.shows("This request can't be accepted"))
        assertEquals("pending", meetings.meetings.getValue(toAlan)["status"])
    }
}
