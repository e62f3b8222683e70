package com.selderia.techne_summit

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.snapshots.Snapshot
import androidx.navigation.NavHostController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selderia.techne_summit.modules.authentication.presentation.AuthenticationActivity
import com.selderia.techne_summit.modules.splash.presentation.SplashActivity
import org.junit.After
import app.links.BehanceNetwork
import app.links.FacebookNetwork
import app.links.InstagramNetwork
import app.links.LinkedInNetwork
import app.links.SocialProfile
import app.links.XNetwork
import com.selderia.techne_summit.modules.home.presentation.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The profile jobs from the app's start: a ticket user signs in, opens the profile tab and what opens from it. */
@RunWith(AndroidJUnit4::class)
class ProfileJourneyTest : Journey() {

    @Before
    fun setUp() {
        System.setProperty("techne.s3.endpoint", server.chat.s3Endpoint)
    }

    @After
    fun tearDown() {
        System.clearProperty("techne.s3.endpoint")
    }

    /** A ticket whose user has set no password yet signs in by its booking reference (welcome form); the home opens. */
    private fun home(fields: Map<String, Any?> = emptyMap()): ScreenDriver {
        val token = server.addUser("new@example.com", "Ada Lovelace", mapOf("default_event" to mapOf("id" to 7, "name" to "Cairo")) + fields, null)
        server.addTicket("REF-1", userToken = token)
        return signInByTicket("REF-1")
    }

    private fun profile(fields: Map<String, Any?> = emptyMap()): ScreenDriver = home(fields).apply {
        assertTrue(shows("Ada Lovelace"))
        click("Ada Lovelace")
    }

    /** The profile's settings entry. */
    private fun settings(fields: Map<String, Any?> = emptyMap()): ScreenDriver = profile(fields).apply {
        scrollTo("Settings")
        click("Settings")
    }

    /** The main graph's route now showing (its nav controller, as the screens remember it). */
    private fun ScreenDriver.route(): String? = remembered(NavHostController::class.java)?.currentDestination?.route

    private fun ScreenDriver.back() {
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** The dialog on screen (an AlertDialog of the app's), its [button] clicked. */
    private fun ScreenDriver.answerDialog(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        idle()
    }

    private val userId get() = server.users.values.first()["id"] as Int
    private val user get() = server.users.getValue(userId)

    /** The profile shows the user as the server holds it (its answer to the profile's update), each entry opens its page, a link its address. */
    @Test
    fun theProfileShowsTheServersUserAndOpensItsEntries() {
        val driver = home()
        user.putAll(mapOf("title" to "Analyst", "company_name" to "Engines", "linkedin_link" to "linkedin.com/in/ada"))
        driver.click("Ada Lovelace")
        assertTrue(driver.shows("Analyst - Engines"))
        assertTrue(driver.shows("new@example.com"))
        assertTrue(server.requests.contains("PATCH users"))
        for ((entry, route) in listOf("Edit profile" to "edit_profile_screen", "Connection links" to "connection_links_screen",
            "Settings" to "settings_screen")) {
            driver.scrollTo(entry)
            driver.click(entry)
            assertTrue(entry, driver.waitFor { driver.route() == route })
            driver.back()
            assertTrue(entry, driver.waitFor { driver.route() == "user_profile_screen" })
        }
        driver.scrollTo("linkedin/ada") // the link, in its short form, opens in the browser
        driver.click("linkedin/ada")
        assertEquals("https://linkedin.com/in/ada", shadowOf(driver.activity).nextStartedActivity?.dataString)
    }

    /** The profile's switch-event tip goes with "Got it"; "My ticket" shows the ticket, whose "Open ticket" opens its link in the browser. */
    @Test
    fun theProfilesTipAndTicket() {
        val driver = profile(mapOf("ticket" to mapOf("link" to "https://tickets.example.com/ada")))
        assertTrue(driver.shows("Switch between events from your profile."))
        driver.click("Got it")
        assertTrue(driver.waitFor { driver.texts().none { it.contains("Switch between events") } })
        driver.click("My ticket")
        driver.click("Open ticket")
        assertEquals("https://tickets.example.com/ada", shadowOf(driver.activity).nextStartedActivity?.dataString)
    }

    /** Edit profile: the form holds the user; the trimmed name and the about text are saved (PATCH users) and the profile shows them. */
    @Test
    fun editProfileSavesTheChangesAndTheProfileShowsThem() {
        val driver = profile()
        driver.click("Edit profile")
        assertTrue(driver.shows("Ada Lovelace"))
        assertTrue(driver.shows("new@example.com"))
        driver.type(0, "  Ada King ")
        driver.type(2, "Counts engines")
        driver.click("Save")
        assertTrue(driver.waitFor { user["name"] == "Ada King" && user["about"] == "Counts engines" })
        assertTrue(driver.waitFor { driver.route() == "user_profile_screen" })
        assertTrue(driver.shows("Ada King"))
    }

    /** Edit profile's photo: the picked image is uploaded as the code uploads it (S3, the stand-in) and its address saved as the user's picture. */
    @Test
    fun aPickedPhotoIsUploadedAndSaved() {
        val driver = profile()
        driver.click("Edit profile")
        assertTrue(driver.shows("Ada Lovelace"))
        driver.clickBlank(1) // the photo
        val pick = shadowOf(driver.activity).nextStartedActivityForResult ?: error("no photo picker")
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = File(app.cacheDir, "picked.jpeg")
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpeg", photo)
        shadowOf(driver.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        driver.idle()
        driver.click("Save")
        val folder = server.chat.s3Endpoint + "/app-production-uploads/users/"
        assertTrue(driver.waitFor(20) { (user["profile_picture"] as? String)?.startsWith(folder) == true })
        assertTrue(server.chat.uploads.containsKey((user["profile_picture"] as String).removePrefix(server.chat.s3Endpoint + "/")))
        assertTrue(driver.waitFor { driver.route() == "user_profile_screen" })
    }

    /** Connection links: a bad link shows its network's message and can't be saved; good ones are saved as "<domain><user name>". */
    @Test
    fun connectionLinksAreValidatedAndSaved() {
        val driver = profile()
        driver.click("Connection links")
        assertTrue(driver.shows("LinkedIn"))
        driver.typeInto("LinkedIn", "https://www.linkedin.com/ada lovelace")
        assertTrue(driver.shows("Enter a valid LinkedIn link"))
        val updates = server.requests.count { it == "PATCH users" }
        driver.click("Save")
        assertEquals(updates, server.requests.count { it == "PATCH users" })
        driver.typeInto("LinkedIn", "https://www.linkedin.com/in/ada-l")
        driver.typeInto("Behance", "ada")
        driver.typeInto("Facebook", "@ada.l")
        assertTrue(driver.shows("Enter a valid Facebook link"))
        driver.typeInto("Facebook", "facebook.com/ada_l")
        driver.typeInto("Instagram", "instagram.com/ada_l")
        driver.typeInto("X", "https://x.com/ada")
        driver.click("Save")
        assertTrue(driver.waitFor { user["linkedin_link"] == "linkedin.com/in/ada-l" })
        assertEquals(listOf("behance.net/ada", "facebook.com/ada_l", "instagram.com/ada_l", "twitter.com/ada"),
            listOf(user["behance_link"], user["facebook_link"], user["instagram_link"], user["x_link"]))
    }

    /** A stored link is removed only once the dialog is confirmed; saved, the server's link is emptied. */
    @Test
    fun removingALinkAsksFirst() {
        val driver = profile(mapOf("linkedin_link" to "linkedin.com/in/ada"))
        driver.click("Connection links")
        assertTrue(driver.shows("linkedin.com/in/ada"))
        driver.clickBlank(1) // the link's remove button
        driver.answerDialog(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(driver.shows("linkedin.com/in/ada"))
        driver.clickBlank(1)
        driver.answerDialog(DialogInterface.BUTTON_POSITIVE)
        driver.click("Save")
        assertTrue(driver.waitFor { user["linkedin_link"] == "" })
    }

    /** The rules behind the links form: each network's link or handle pattern, and the "<domain><user name>" it is saved as. */
    @Test
    fun eachNetworkTakesItsLinkOrHandle() {
        fun SocialProfile.accepts(text: String) = linkType.urlPattern.containsMatchIn(text) || linkType.handlePattern.matches(text)
        // The field is written in a snapshot that is dropped: the app's shared link states stay as they are.
        fun SocialProfile.saved(text: String): String {
            val snapshot = Snapshot.takeMutableSnapshot()
            try {
                return snapshot.enter { urlState.text.value = text; username }
            } finally {
                snapshot.dispose()
            }
        }
        assertTrue(LinkedInNetwork.INSTANCE.accepts("linkedin.com/in/ada"))
        assertFalse(LinkedInNetwork.INSTANCE.accepts("linkedin.com/ada lovelace"))
        assertEquals("linkedin.com/in/ada", LinkedInNetwork.INSTANCE.saved("https://www.linkedin.com/in/ada?trk=1"))
        assertEquals("behance.net/ada", BehanceNetwork.INSTANCE.saved("ada"))
        assertFalse(FacebookNetwork.INSTANCE.accepts("@ada.l"))
        assertFalse(InstagramNetwork.INSTANCE.accepts("@ada_l"))
        assertEquals("instagram.com/ada_l", InstagramNetwork.INSTANCE.saved("https://instagram.com/ada_l"))
        assertEquals("twitter.com/ada", XNetwork.INSTANCE.saved("x.com/ada"))
        assertTrue(XNetwork.INSTANCE.accepts("@ada"))
        assertEquals("twitter.com/ada", XNetwork.INSTANCE.saved("@ada"))
        assertEquals("", XNetwork.INSTANCE.saved(""))
    }

    /** Edit profile: an emptied name shows the validator's message under the field, and (no photo, no about) save turns off. */
    @Test
    fun anEmptyNameShowsItsMessageAndIsNotSaved() {
        val driver = profile()
        driver.click("Edit profile")
        assertTrue(driver.shows("Ada Lovelace"))
        assertTrue(driver.isEnabled("Save"))
        driver.type(0, "")
        assertTrue(driver.shows("This field is required"))
        assertFalse(driver.isEnabled("Save"))
    }

    /** Settings: each tap of the push switch sends the opposite of the saved flag (PATCH users push_notifications); settings opened again show the saved flag. */
    @Test
    fun settingsTogglesPushNotifications() {
        val driver = settings(mapOf("push_notifications" to true))
        assertTrue(driver.isOn("Push notifications"))
        driver.click("Push notifications")
        assertTrue(driver.waitFor { user["push_notifications"] == false })
        driver.idle()
        driver.click("Push notifications")
        assertTrue(driver.waitFor { user["push_notifications"] == true })
        driver.idle()
        driver.click("Push notifications")
        assertTrue(driver.waitFor { user["push_notifications"] == false })
        driver.back()
        driver.scrollTo("Settings")
        driver.click("Settings")
        assertFalse(driver.isOn("Push notifications"))
    }

    /** Settings' profile row opens the edit form; its event map row opens the default event's ticket link in the browser. */
    @Test
    fun settingsOpensTheProfileFormAndTheEventMap() {
        val driver = settings(mapOf("default_event" to mapOf("id" to 7, "name" to "Cairo", "ticket_link" to "https://tickets.example.com/cairo")))
        driver.click("Profile")
        assertTrue(driver.waitFor { driver.route() == "edit_profile_screen" })
        driver.back()
        assertTrue(driver.waitFor { driver.route() == "settings_screen" })
        driver.click("Event map")
        driver.idle()
        assertEquals("https://tickets.example.com/cairo", shadowOf(driver.activity).nextStartedActivity?.dataString)
    }

    /** Settings' log out asks first; confirmed, the session ends on the server, the stored user goes and the app starts again. */
    @Test
    fun settingsLogOutEndsTheSessionAndStartsAgain() {
        val driver = settings()
        driver.scrollTo("Log out")
        driver.click("Log out")
        driver.answerDialog(DialogInterface.BUTTON_POSITIVE)
        assertEquals(SplashActivity::class.java.name, driver.nextActivity()?.component?.className)
        assertTrue(server.requests.contains("DELETE sessions"))
        assertEquals(AuthenticationActivity::class.java.name, startApp().second.component!!.className)
    }

    /** Settings' help, terms, about and privacy rows open the static info page of their mode. */
    @Test
    fun settingsOpensEachStaticInfoPage() {
        val driver = settings()
        for (page in listOf("Help", "Terms of use", "About", "Privacy policy")) {
            driver.scrollTo(page)
            driver.click(page)
            assertTrue(page, driver.waitFor { driver.route() == "static_info_screen/{screenMode}" })
            assertTrue(driver.shows(page))
            driver.back()
            assertTrue(page, driver.waitFor { driver.route() == "settings_screen" })
        }
    }

    /** Settings' log out cancelled: the session stays. */
    @Test
    fun aCancelledLogOutKeepsTheSession() {
        val driver = settings()
        driver.scrollTo("Log out")
        driver.click("Log out")
        driver.answerDialog(DialogInterface.BUTTON_NEGATIVE)
        driver.idle(1000)
        assertTrue("DELETE sessions" !in server.requests)
        assertEquals(HomeActivity::class.java.name, startApp().second.component!!.className)
    }

    /** Account and security's delete account asks first; confirmed, the account goes on the server and the app starts again. */
    @Test
    fun deleteAccountFromSettingsStartsAgain() {
        val driver = settings()
        driver.click("Account and security")
        driver.click("Delete account")
        driver.answerDialog(DialogInterface.BUTTON_NEGATIVE)
        assertTrue("DELETE users" !in server.requests)
        driver.click("Delete account")
        driver.answerDialog(DialogInterface.BUTTON_POSITIVE)
        assertEquals(SplashActivity::class.java.name, driver.nextActivity()?.component?.className)
        assertTrue(server.users.isEmpty())
        assertEquals(AuthenticationActivity::class.java.name, startApp().second.component!!.className)
    }
}
