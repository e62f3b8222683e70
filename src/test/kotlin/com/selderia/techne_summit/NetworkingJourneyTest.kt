package com.selderia.techne_summit

import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The networking jobs from the app's start: directory, member profiles, favourites, recommendations, matching activity. */
@RunWith(AndroidJUnit4::class)
class NetworkingJourneyTest : Journey() {

    /** A ticket user (id in [me]) signs in by booking reference from the welcome form; the home opens. */
    private fun home(fields: Map<String, Any?> = emptyMap()): ScreenDriver {
        server.addTicket("REF-1", userToken = server.addUser("me@example.com", "Me",
            mapOf("default_event" to mapOf("id" to 7, "name" to "Cairo")) + fields, null))
        return signInByTicket("REF-1")
    }

    private fun member(name: String, fields: Map<String, Any?> = emptyMap()): Int {
        val token = server.addUser("${name.lowercase().replace(' ', '.')}@example.com", name, fields)
        return server.tokens.getValue(token)
    }

    private fun directory(): ScreenDriver = home().apply {
        assertTrue(shows("Networks"))
        click("Networks")
    }

    /** The directory lists the members of its filter tabs and searches them by name. */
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

    private val me get() = server.users.values.first { it["email"] == "me@example.com" }["id"] as Int

    /** A member of the directory opens its profile: name, title, company; "Request a meeting" opens its route with the member. */
    @Test
    fun aDirectoryMemberOpensItsProfile() {
        member("Grace Hopper", mapOf("title" to "Rear Admiral", "company_name" to "Navy", "can_meet" to true))
        val driver = directory()
        driver.click("Grace Hopper")
        assertTrue(driver.shows("Rear Admiral"))
        assertTrue(driver.shows("Navy"))
        driver.click("Request a meeting")
        assertTrue(driver.shows("You have chosen to meet")) // no slots: the picker's mate summary
        assertTrue(driver.shows("Grace Hopper"))
    }

    /** What the home's navigation shows now. */
    private val ScreenDriver.route get() = remembered(NavHostController::class.java)?.currentBackStackEntry?.destination?.route

    /** The system's back. */
    private fun ScreenDriver.back() {
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /**
     * Leaving a profile opened from the directory (back) shows the directory, which stays: the directory's "open"
     * is handled once. After a meeting request's "Done", back leaves the profile the same way.
     */
    @Test
    fun backFromAProfileOpenedInTheDirectoryStaysInTheDirectory() {
        member("Grace Hopper", mapOf("title" to "Rear Admiral", "can_meet" to true))
        server.meetingStore.addSlot("2024-05-15T12:00:00.000Z", "2024-05-15T12:30:00.000Z")
        server.meetingStore.now = { java.time.OffsetDateTime.parse("2024-05-15T08:00:00Z") }
        val driver = directory()
        driver.click("Grace Hopper")
        assertTrue(driver.shows("Rear Admiral"))
        driver.back()
        assertFalse(driver.waitFor(3) { driver.route != "directory_screen?filterId={filterId}" })
        driver.click("Grace Hopper")
        driver.click("Request a meeting")
        driver.click(java.text.SimpleDateFormat("hh:mm a | dd MMM yyy").format(java.util.Date.from(java.time.Instant.parse("2024-05-15T12:00:00Z"))))
        driver.click("Submit")
        driver.click("Request meeting")
        driver.click("Done")
        assertTrue(driver.shows("Rear Admiral"))
        driver.back()
        assertFalse(driver.waitFor(3) { driver.route != "directory_screen?filterId={filterId}" })
    }

    /** The profile's star favours the member on the server, and again un-favours it. */
    @Test
    fun theProfilesStarTogglesTheFavourite() {
        val grace = member("Grace Hopper", mapOf("title" to "Rear Admiral"))
        val driver = directory()
        driver.click("Grace Hopper")
        assertTrue(driver.shows("Rear Admiral"))
        driver.click("\u2606")
        assertTrue(driver.waitFor { server.network.isFavourite(me, "users/$grace") })
        assertTrue(driver.shows("\u2605"))
        driver.click("\u2605")
        assertTrue(driver.waitFor { !server.network.isFavourite(me, "users/$grace") })
        assertTrue(server.requests.count { it == "POST users/$grace/toggle_favorite" } == 2)
    }

    /** A member favoured from its directory row (its action row's heart) shows in the directory's favourites once the list refreshes. */
    @Test
    fun aMemberFavouredInTheDirectoryShowsInItsFavourites() {
        server.network.addFilter(1, "Members", "users")
        val grace = member("Grace Hopper")
        val driver = directory()
        assertTrue(driver.shows("Grace Hopper"))
        assertFalse(driver.texts().contains("Favourites"))
        driver.clickBlank(0) // the row's arrow opens its action row
        driver.clickBlank(1) // the heart
        assertTrue(driver.waitFor { server.network.isFavourite(me, "users/$grace") })
        driver.pullDown() // refresh
        assertTrue(driver.shows("Favourites"))
    }

    /** The recommendations tab in its default mode (matchmaking), opened once the signed-in user is [prepared]; the tutorial, if shown, is closed. */
    private fun matchmaking(prepared: ScreenDriver.() -> Unit = {}): ScreenDriver = home().apply {
        prepared()
        assertTrue(shows("Recommendations"))
        click("Recommendations")
        if (waitFor(3) { texts().any { it == "Got it" } }) click("Got it")
    }

    /**
     * Matchmaking's two outcomes: the card on top (the list's last) is passed by [skip] (POST skipped_users) and the next
     * shows; [showInterest] in a member who showed interest first is a match.
     */
    private fun skipTheTopCardThenMatch(skip: ScreenDriver.() -> Unit, showInterest: ScreenDriver.() -> Unit): ScreenDriver {
        val grace = member("Grace Hopper")
        val alan = member("Alan Turing")
        val driver = matchmaking()
        server.network.addInterest(alan, me)
        assertTrue(driver.shows("Grace Hopper"))
        driver.skip()
        assertTrue(driver.waitFor { server.network.skipped[me]?.contains(grace) == true })
        assertTrue(driver.waitFor { "Grace Hopper" !in driver.texts() })
        assertTrue(driver.shows("Alan Turing"))
        driver.showInterest()
        assertTrue(driver.waitFor { server.network.isMatched(me, alan) })
        return driver
    }

    /**
     * Matchmaking by the card's icon buttons (skip, interested: each card's two, the card under the top one's first); the
     * match shows, and once closed no card is left.
     */
    @Test
    fun matchmakingCardsSkipAndShowInterestUntilAllCaughtUp() {
        val driver = skipTheTopCardThenMatch({ clickBlank(2) }, { clickBlank(1) })
        assertTrue(driver.shows("It is a match!"))
        driver.click("Close")
        assertTrue(driver.waitFor { driver.texts().none { it == "Grace Hopper" || it == "Alan Turing" } })
    }

    /** Matchmaking by swiping: the card on top dragged left is skipped, the next one dragged right sends the interest. */
    @Test
    fun swipingACardSkipsItOrShowsInterest() {
        skipTheTopCardThenMatch({ swipe("Grace Hopper", -0.4f) }, { swipe("Alan Turing", 0.4f) })
    }

    /** With no member left to suggest, matchmaking shows its empty state. */
    @Test
    fun anEmptyMatchmakingShowsAllCaughtUp() {
        val driver = matchmaking()
        // The empty state is what the server answered (the cards view shows it too before the first load ends).
        assertTrue(driver.waitFor { "GET users/recommendations" in server.requests })
        assertTrue(driver.shows("You are all caught up."))
    }

    /**
     * A matchmaking card opens the member's profile, whose "Show interest" sends the interest: one-sided, it
     * stays pending, no match. The directory listed the member before (its stored copy holds no ticket pass).
     */
    @Test
    fun aCardsProfileShowsInterest() {
        val grace = member("Grace Hopper", mapOf("ticket_pass" to "VIP", "title" to "Rear Admiral"))
        val driver = matchmaking {
            click("Networks")
            assertTrue(shows("Grace Hopper"))
        }
        driver.click("Rear Admiral")
        assertTrue(driver.shows("Show interest"))
        driver.click("Show interest")
        assertTrue(driver.waitFor { server.network.interests.values.any { it["issuer"] == me && it["receiver"] == grace && it["status"] == "pending" } })
        assertFalse(server.network.isMatched(me, grace))
    }

    /**
     * A recommended exhibitor opens its profile in the exhibitor mode (GET bravano/{id}). Its favourite: its
     * recommended row's star favours it on the server and the row's star fills; its profile's star (filled)
     * un-favours it through the exhibitors' toggle.
     */
    @Test
    fun anExhibitorsStarsToggleItsFavourite() {
        val acme = server.network.addExhibitor("Acme Robotics", mapOf("headline" to "Robots for all"))
        val driver = matchmaking()
        driver.click("Recommendations")
        assertTrue(driver.shows("Exhibitors"))
        assertTrue(driver.shows("Acme Robotics"))
        driver.click("\u2606")
        assertTrue(driver.waitFor { server.network.isFavourite(me, "bravano/$acme") })
        assertTrue(driver.shows("\u2605"))
        driver.click("Acme Robotics")
        assertTrue(driver.shows("Robots for all"))
        assertTrue(server.requests.contains("GET bravano/$acme"))
        driver.click("\u2605")
        assertTrue(driver.waitFor { !server.network.isFavourite(me, "bravano/$acme") })
        assertTrue(server.requests.count { it == "POST bravano/$acme/toggle_favorite" } == 2)
    }

    /** The directory pages as the code pages: 20 members a page, the next page when the list's end shows. */
    @Test
    fun theDirectoryLoadsTheNextPageAtTheListsEnd() {
        (1..25).forEach { member("Member %02d".format(it)) }
        val driver = directory()
        assertTrue(driver.shows("Member 01"))
        assertFalse(driver.texts().any { it == "Member 25" })
        driver.scrollTo("Member 25")
        assertTrue(server.requests.count { it == "GET users" } >= 2)
    }

    /** A search by name lists only the members whose names hold the text. */
    @Test
    fun theDirectorySearchesByName() {
        member("Grace Hopper")
        member("Alan Turing")
        val driver = directory()
        assertTrue(driver.shows("Alan Turing"))
        driver.type(0, "Gra")
        assertTrue(driver.waitFor { "Alan Turing" !in driver.texts() })
        assertTrue(driver.shows("Grace Hopper"))
    }

    /**
     * The matching activity (from matchmaking's all caught up: its recent activity) lists the
     * matched users and the pending requests; accepting one matches on the server and the match shows in All,
     * ignoring one moves it to the Ignored tab.
     */
    @Test
    fun theMatchingActivityAcceptsAndIgnoresInterestRequests() {
        val grace = member("Grace Hopper")
        val alan = member("Alan Turing")
        val ada = member("Ada Lovelace")
        var fromAlan = 0
        val driver = matchmaking {
            server.network.matches += setOf(me, grace)
            fromAlan = server.network.addInterest(alan, me)
            server.network.addInterest(ada, me)
            server.network.skipped[me] = mutableSetOf(alan, ada) // nobody left to suggest
        }
        driver.click("Check recent activity")
        assertTrue(driver.shows("Grace Hopper"))
        assertFalse(driver.texts().contains("Alan Turing"))
        driver.click("Pending")
        assertTrue(driver.shows("Ada Lovelace"))
        assertTrue(driver.shows("Alan Turing"))
        driver.click("Accept") // the newest request first: Ada's
        assertTrue(driver.waitFor { server.network.isMatched(me, ada) })
        assertTrue("PATCH interest_requests/respond" in server.requests)
        assertTrue(driver.shows("Request accepted"))
        assertTrue(driver.waitFor { driver.texts().count { it == "Accept" } == 1 }) // Ada's row is answered
        driver.click("Ignore") // Alan's, the one request left with buttons
        assertTrue(driver.waitFor { server.network.interests.getValue(fromAlan)["status"] == "ignored" })
        assertFalse(server.network.isMatched(me, alan))
        assertTrue(driver.shows("Request ignored"))
        driver.click("Ignored")
        assertTrue(driver.shows("Alan Turing"))
        driver.click("All")
        assertTrue(driver.shows("Ada Lovelace"))
        assertTrue(driver.shows("Grace Hopper"))
    }
}
