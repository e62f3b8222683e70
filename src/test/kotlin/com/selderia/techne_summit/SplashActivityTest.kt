package com.selderia.techne_summit

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.airbnb.lottie.LottieAnimationView
import app.authentication.ForgotPasswordScreen
import app.di.ActivityComponent
import app.ui.Parser
import com.selderia.techne_summit.modules.authentication.presentation.AuthenticationActivity
import com.selderia.techne_summit.modules.home.presentation.HomeActivity
import com.selderia.techne_summit.modules.splash.presentation.SplashActivity
import com.selderia.techne_summit.modules.zennevik.presentation.ZenneVikActivity
import kotlinx.coroutines.runBlocking
import network.users.UserLocalDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

/** The splash, launched as the app's launcher activity, opens the screen the start decision names. */
@RunWith(AndroidJUnit4::class)
class SplashActivityTest {
    private val server = StubServer()
    private val app get() = RuntimeEnvironment.getApplication() as TechneApp

    @Before
    fun setUp() {
        server.start()
        System.setProperty("techne.api.base_url", server.baseUrl)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    @After
    fun tearDown() = server.stop()

    /** Runs the splash until it starts the next screen (after its animation has played to the end). */
    private fun nextScreen(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Robolectric never tells the views that the window is showing, so the animation, which
        // plays only while shown, is shown here.
        splash.findViewById<LottieAnimationView>(R.id.splashAnimation).drawable.setVisible(true, false)
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(splash).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the splash started no screen")
    }

    private fun signIn() = runBlocking {
        val token = server.addUser("ada@example.com", "Ada")
        val store = (app.generatedComponent() as ActivityComponent).userLocalDataSourceProvider.get() as UserLocalDataSource
        store.preferences.saveUser(Parser.parse("""{"id":1,"hasTicket":false,"email":"ada@example.com"}""")!!, token, loggedIn = true)
    }

    @Test
    fun newUserGoesToAuthentication() {
        val intent = nextScreen()
        assertEquals(AuthenticationActivity::class.java.name, intent.component!!.className)
        assertEquals(ForgotPasswordScreen, intent.getParcelableExtra<ForgotPasswordScreen>("screen_mode"))
    }

    @Test
    fun signedInUserGoesHome() {
        signIn()
        assertEquals(HomeActivity::class.java.name, nextScreen().component!!.className)
    }

    @Test
    fun noServerShowsNoConnection() {
        signIn()
        server.stop()
        assertEquals(ZenneVikActivity::class.java.name, nextScreen().component!!.className)
    }

    /** The no-connection screen asks for the notification permission on a first start (the system's prompt). */
    @Test
    fun theNoConnectionScreenAsksForTheNotificationPermission() {
        val screen = Robolectric.buildActivity(ZenneVikActivity::class.java).setup().get()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(screen).lastRequestedPermission?.requestedPermissions?.toList())
    }

    @Test
    fun retryOnTheNoConnectionScreenStartsTheSplashAgain() {
        val screen = Robolectric.buildActivity(ZenneVikActivity::class.java).setup().get()
        // The retry button drops clicks within 600 ms of the last one (at first, of the clock's
        // start), and Robolectric's clock starts near zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.findViewById<View>(R.id.retryButton).performClick()
        assertEquals(SplashActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
