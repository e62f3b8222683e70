package com.selderia.techne_summit

import android.content.pm.ApplicationInfo
import android.provider.Settings
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.authentication.SignUpScreen
import app.scan.BarcodeAnalyzer
import com.selderia.techne_summit.modules.authentication.presentation.AuthenticationActivity
import com.selderia.techne_summit.modules.home.presentation.HomeActivity
import com.selderia.techne_summit.modules.splash.presentation.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubs.camera.StandInCamera
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

/** The account jobs from the app's start: the splash opens the authentication screens, a user goes through them. */
@RunWith(AndroidJUnit4::class)
class AccountJourneyTest : Journey() {


    @Test
    fun onboardingStartIsStoredAndTheNextStartOpensWelcome() {
        val (driver, next) = startApp()
        assertEquals(AuthenticationActivity::class.java.name, next.component!!.className)
        driver.start(next)
        assertTrue(driver.shows("Get started"))
        driver.clickBlank(1) // the right half of the page goes on
        assertTrue(driver.shows("Check in fast"))
        driver.click("Get started")
        driver.idle(1000)
        val (_, again) = startApp()
        assertEquals(SignUpScreen, again.getParcelableExtra<SignUpScreen>("screen_mode"))
    }

    /** From the onboarding tour to the welcome form (skipped), whose booking reference calls tickets/scan. */
    private fun welcome(): ScreenDriver {
        val (driver, next) = startApp()
        driver.start(next)
        assertTrue(driver.shows("Skip"))
        driver.click("Skip")
        assertTrue(driver.shows("Enter"))
        return driver
    }

    @Test
    fun aTicketWithALinkOpensTheCompleteTicketSheet() {
        server.addTicket("ABC123", email = "ada@example.com", link = "https://tickets.example.com/ABC123")
        val driver = welcome()
        driver.type(0, "ABC123")
        driver.click("Enter")
        assertTrue(driver.shows("Your ticket is almost ready."))
    }

    /** An empty reference sends nothing; a ticket with neither user nor link but an email opens sign-in with that email. */
    @Test
    fun aTicketWithOnlyAnEmailOpensSignInWithIt() {
        server.addTicket("REF-2", email = "ada@example.com")
        val driver = welcome()
        driver.click("Enter")
        assertTrue("POST tickets/scan" !in server.requests)
        driver.type(0, "REF-2")
        driver.click("Enter")
        assertTrue(driver.shows("Forgot password?"))
        assertTrue(driver.shows("ada@example.com"))
    }

    /** Signing in opens home; in a release (not debuggable) build the requests' headers and bodies are not logged. */
    @Test
    fun signInWithTheRightPairOpensHome() {
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.flags = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        val logged = java.util.Collections.synchronizedList(mutableListOf<String>())
        val log = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        val okHttpLog = Logger.getLogger("okhttp3.OkHttpClient").apply { addHandler(log) }
        server.addUser("home@example.com", "Hom", mapOf("default_event" to mapOf("id" to 7, "name" to "Cairo")), "Temp-1234")
        val driver = welcome()
        driver.click("Already have an account? Sign in")
        assertTrue(driver.shows("Forgot password?"))
        driver.type(0, "home@example.com")
        driver.type(1, "Temp-1234")
        driver.click("Sign in")
        assertEquals(HomeActivity::class.java.name, driver.nextActivity()?.component?.className)
        okHttpLog.removeHandler(log)
        assertTrue(logged.none { "Temp-1234" in it || it.startsWith("Authorization") })
    }

    @Test
    fun forgotPasswordSendsTheResetLinkToTheEmail() {
        server.addUser("lost@example.com", "Los")
        val driver = welcome()
        driver.click("Already have an account? Sign in")
        driver.click("Forgot password?")
        assertTrue(driver.shows("Enter your email"))
        driver.type(0, "lost@example.com")
        driver.click("Send")
        assertTrue(driver.waitFor { server.passwordResets == listOf("lost@example.com") })
        assertTrue(driver.shows("Check your email for a link to reset your password."))
        assertTrue(driver.shows("Back to login"))
        driver.click("Did not receive the email?")
        assertTrue(driver.waitFor { server.passwordResets == listOf("lost@example.com", "lost@example.com") })
        assertTrue(driver.shows("The link was sent again. Check your email."))
        driver.click("Back to login")
        assertTrue(driver.shows("Forgot password?"))
    }

    @Test
    fun forgotPasswordForAnUnknownEmailShowsTheServersMessage() {
        val driver = welcome()
        driver.click("Already have an account? Sign in")
        driver.click("Forgot password?")
        driver.type(0, "nobody@example.com")
        driver.click("Send")
        assertTrue(driver.shows("The selected email is invalid."))
        assertTrue(server.passwordResets.isEmpty())
    }

    /** The stand-in camera shows the scan screen's analyzer a ticket code: it goes back to the welcome form, which scans it. */
    private fun scanFromWelcome(code: String): ScreenDriver {
        val driver = welcome()
        driver.clickBlank(1) // the ticket icon
        val analyzer = driver.remembered(BarcodeAnalyzer::class.java) ?: error("no scan screen")
        StandInCamera.show(analyzer, code)
        return driver
    }

    @Test
    fun aScannedTicketWithAUserOpensHome() {
        server.addTicket("QR-1", userToken = server.addUser("scan@example.com", "Sca", mapOf("default_event" to mapOf("id" to 7, "name" to "Cairo"))))
        val driver = scanFromWelcome("QR-1")
        assertEquals(HomeActivity::class.java.name, driver.nextActivity()?.component?.className)
        assertTrue(server.requests.contains("POST tickets/scan"))
    }

    @Test
    fun anUnknownScannedTicketShowsTheServersMessage() {
        val driver = scanFromWelcome("QR-9")
        assertTrue(driver.shows("Ticket not found"))
    }

    /** The form's rules show their messages as the user types; with a field left empty nothing is sent. */
    @Test
    fun theLoginFormShowsItsValidationMessages() {
        val driver = welcome()
        driver.click("Already have an account? Sign in")
        driver.type(0, "ada@")
        driver.type(1, "Ab1-")
        assertTrue(driver.shows("Enter a valid email address"))
        assertTrue(driver.shows("The password must be at least 8 characters"))
        driver.type(1, "abcdefg1-")
        assertTrue(driver.shows("The password needs an uppercase letter, a lowercase letter, a number and a special character"))
        driver.type(0, "")
        assertTrue(driver.shows("This field is required"))
        driver.click("Sign in")
        driver.idle(1000)
        assertTrue("POST sessions" !in server.requests)
    }

    @Test
    fun aUserWithoutADefaultEventChoosesOneThenOpensHome() {
        val token = server.addUser("free@example.com", "Fre", password = "Temp-1234")
        server.addEvent(7, "Cairo", allowedTokens = listOf(token))
        val driver = welcome()
        driver.click("Already have an account? Sign in")
        driver.type(0, "free@example.com")
        driver.type(1, "Temp-1234")
        driver.click("Sign in")
        assertTrue(driver.shows("Cairo"))
        driver.click("Cairo")
        assertEquals(HomeActivity::class.java.name, driver.nextActivity()?.component?.className)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        server.addUser("ada@example.com", "Ada", password = "Right-1234")
        val driver = welcome()
        driver.click("Already have an account? Sign in")
        assertTrue(driver.shows("Forgot password?"))
        driver.type(0, "ada@example.com")
        driver.type(1, "Wrong-1234")
        driver.click("Sign in")
        assertTrue(driver.shows("Invalid email or password"))
    }

    /** From the welcome form to the sign-in form, signed in with the pair. */
    private fun signIn(email: String, password: String): ScreenDriver {
        val driver = welcome()
        driver.click("Already have an account? Sign in")
        assertTrue(driver.shows("Forgot password?"))
        driver.type(0, email)
        driver.type(1, password)
        driver.click("Sign in")
        return driver
    }

    /** A user whose password must change gets the temporary-password form; saving changes it on the server. */
    @Test
    fun aTemporaryPasswordIsChangedOnSignIn() {
        val token = server.addUser("temp@example.com", "Tem", mapOf("is_password_must_change" to true), "Temp-1234")
        val driver = signIn("temp@example.com", "Temp-1234")
        assertTrue(driver.shows("A temporary password will be sent to your email"))
        driver.type(0, "Temp-1234")
        driver.type(1, "Fresh-5678")
        driver.click("Save")
        assertTrue(driver.waitFor { server.passwords[server.tokens[token]] == "Fresh-5678" })
        assertTrue(server.requests.contains("PATCH users/change_password"))
        assertTrue(driver.shows("Your password has been changed"))
    }

    @Test
    fun aWrongCurrentPasswordShowsTheServersMessage() {
        val token = server.addUser("temp2@example.com", "Tem", mapOf("is_password_must_change" to true), "Temp-1234")
        val driver = signIn("temp2@example.com", "Temp-1234")
        assertTrue(driver.shows("A temporary password will be sent to your email"))
        driver.type(0, "Else-1234")
        driver.type(1, "Fresh-5678")
        driver.click("Save")
        assertTrue(driver.shows("The current password is incorrect"))
        assertEquals("Temp-1234", server.passwords[server.tokens[token]])
    }

    /** An event whose access check says no opens the not-registered screen (its name, its message); Register opens the event's portal. */
    @Test
    fun anEventTheUserIsNotRegisteredForShowsNotRegistered() {
        server.addUser("out@example.com", "Out", password = "Temp-1234")
        server.addEvent(7, "Cairo", mapOf("website_url" to "https://cairo.example.com"))
        val driver = signIn("out@example.com", "Temp-1234")
        assertTrue(driver.shows("Cairo"))
        driver.click("Cairo")
        assertTrue(driver.shows("You are not registered for this event yet."))
        assertTrue(server.requests.contains("GET major_events/7/access"))
        driver.click("Register") // the event's portal opens in the browser
        assertEquals("https://cairo.example.com", org.robolectric.Shadows.shadowOf(driver.activity).nextStartedActivity?.dataString)
    }

    /** Log out on the event list ends the session on the server and starts the app again. */
    @Test
    fun logOutFromTheEventListEndsTheSession() {
        server.addUser("out@example.com", "Out", password = "Temp-1234")
        server.addEvent(7, "Cairo")
        val driver = signIn("out@example.com", "Temp-1234")
        assertTrue(driver.shows("Log out"))
        driver.click("Log out")
        assertEquals(SplashActivity::class.java.name, driver.nextActivity()?.component?.className)
        assertTrue(server.requests.contains("DELETE sessions"))
    }

    /** An event whose ticket needs completing: its button opens the complete-ticket sheet, whose button opens the ticket's link. */
    @Test
    fun anIncompleteTicketOpensTheCompleteTicketSheet() {
        server.addUser("half@example.com", "Hal", password = "Temp-1234")
        server.addEvent(2, "Alex 2", mapOf("ticket_status" to "need_completion", "ticket_link" to "https://tickets.example/2"))
        val driver = signIn("half@example.com", "Temp-1234")
        assertTrue(driver.shows("Alex 2"))
        driver.click("Continue")
        assertTrue(driver.shows("Your ticket is almost ready."))
        driver.click("Continue", topmost = true)
        assertEquals("https://tickets.example/2", org.robolectric.Shadows.shadowOf(driver.activity).nextStartedActivity?.dataString)
    }

    /** A ticket whose user has set no password yet signs in by its booking reference; the home opens. */
    private fun homeOfATicketUser(): ScreenDriver {
        server.addTicket("REF-1", userToken = server.addUser("new@example.com", "New", mapOf("default_event" to mapOf("id" to 7, "name" to "Cairo")), null))
        return signInByTicket("REF-1")
    }

    /** The home header's user name (the user is "New") opens the profile. */
    private fun profileOfATicketUser(): ScreenDriver = homeOfATicketUser().apply {
        assertTrue(shows("New"))
        click("New")
    }

    /** The home's bottom bar opens its tabs (the agenda's and the members' screens read the app's stores and the route's defaults). */
    @Test
    fun theHomesBottomBarOpensItsTabs() {
        val driver = homeOfATicketUser()
        assertTrue(driver.shows("Networks"))
        driver.click("Agenda")
        assertTrue(driver.shows("All sessions"))
        driver.click("My agenda")
        assertTrue(driver.shows("Sessions you add will show here."))
        driver.click("Networks")
        assertTrue(driver.shows("Search members"))
    }

    /** Home -> profile -> settings -> account: the user creates a password (PATCH users/change_password) and sees its success. */
    @Test
    fun aUserWithoutAPasswordCreatesOneFromSettings() {
        val driver = profileOfATicketUser()
        driver.scrollTo("Settings")
        driver.click("Settings")
        assertTrue(driver.shows("Account and security"))
        driver.click("Account and security")
        assertTrue(driver.shows("Save"))
        driver.type(0, "Fresh-5678")
        driver.click("Save")
        assertTrue(driver.waitFor { server.passwords.values.contains("Fresh-5678") })
        assertTrue(driver.shows("Your password was updated."))
    }

    /** Home -> profile -> settings -> account for a user who has a password: the change form asks for the current one, then changes it. */
    @Test
    fun aUserWithAPasswordChangesItFromSettings() {
        val token = server.addUser("pat@example.com", "Pat", mapOf("default_event" to mapOf("id" to 7, "name" to "Cairo")), "Quartz-5150")
        server.addTicket("REF-3", userToken = token)
        val driver = signInByTicket("REF-3")
        assertTrue(driver.shows("Pat"))
        driver.click("Pat")
        driver.scrollTo("Settings")
        driver.click("Settings")
        driver.click("Account and security")
        assertTrue(driver.shows("Enter your current password"))
        driver.type(0, "Quartz-5150")
        driver.type(1, "Harbor-7731")
        driver.click("Save")
        assertTrue(driver.waitFor { server.passwords[server.tokens[token]] == "Harbor-7731" })
        assertTrue(driver.shows("Your password was updated."))
    }

    /** The profile's personal-code scan: the stand-in camera shows the analyzer [code]. */
    private fun scanPersonalCode(code: String): ScreenDriver {
        val driver = profileOfATicketUser()
        driver.scrollTo("Scan a personal code")
        driver.click("Scan a personal code")
        assertTrue(driver.waitFor { driver.remembered(BarcodeAnalyzer::class.java) != null })
        StandInCamera.show(driver.remembered(BarcodeAnalyzer::class.java)!!, code)
        return driver
    }

    @Test
    fun aScannedPersonalCodeOpensTheContactsSheet() {
        val driver = scanPersonalCode("""{"id":5,"name":"Grace Hopper","phone_number":"+100","email":"grace@example.com","company":"Navy","job_title":"Rear Admiral"}""")
        assertTrue(driver.shows("Grace Hopper"))
        assertTrue(driver.shows("Rear Admiral - Navy"))
    }

    @Test
    fun aPersonalCodeThatIsNoContactShowsTheFailure() {
        val driver = scanPersonalCode("not a contact")
        assertTrue(driver.shows("Something went wrong. Please try again."))
    }
}
