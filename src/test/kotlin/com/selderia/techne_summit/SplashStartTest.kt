/*
 * Checks which first navigation effect SplashViewModel emits in each sign-in state, against a
 * local StubServer. Each test gets a fresh server and ActivityComponent from setUp. signIn
 * optionally stores a signed-in user. splashEffect then builds the view model and drives
 * Robolectric's main looper until the first event arrives. Assertions cover the navigation effect
 * and, for a signed-in user, the device id the server recorded.
 */
package com.selderia.techne_summit

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.authentication.ForgotPasswordScreen
import app.di.ActivityComponent
import app.resume.FlowStepper
import com.selderia.techne_summit.modules.splash.presentation.SplashViewModel
import dagger.hilt.android.internal.modules.ApplicationContextModule
import domain.user.GetUserUseCase
import domain.user.UpdateUserUseCase
import app.ui.Parser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import navigation.StartDestination
import network.users.UserLocalDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import splashcontract.SplashEffect
import stubs.server.StubServer
import android.os.Looper
import analytics.AnalyticsTracker

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SplashStartTest {
    private val server = StubServer()
    private lateinit var component: ActivityComponent

    @Before
    fun setUp() {
        server.start()
        // Points the API base URL setting at this run's stub server, before the component below is
        // created.
        System.setProperty("techne.api.base_url", server.baseUrl)
        component = ActivityComponent(ApplicationContextModule(ApplicationProvider.getApplicationContext<Application>()))
    }

    @After
    fun tearDown() = server.stop()

    private val repository get() = component.userRepositoryProvider.get() as FlowStepper

    private fun splashEffect(): SplashEffect {
        val viewModel = SplashViewModel(
            "device-1", repository, UpdateUserUseCase(repository), AnalyticsTracker.instance,
            component.getUserUseCaseProvider.get() as GetUserUseCase,
        )
        // Collection starts at once on the calling thread; the Deferred completes when the first
        // event arrives.
        val effect = CoroutineScope(Dispatchers.Unconfined).async { viewModel.events.first() as SplashEffect }
        val deadline = System.currentTimeMillis() + 10_000
        // Pending main-looper tasks run only when idled here, and the short sleep lets other
        // threads make progress, for up to 10 seconds.
        while (!effect.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The effect should already be complete here, so a 1 ms timeout turns a still-pending one
        // into a TimeoutCancellationException instead of a blocked test.
        return runBlocking { withTimeout(1) { effect.await() } }
    }

    private fun signIn(): String = runBlocking {
        val token = server.addUser("ada@example.com", "Ada")
        val store = component.userLocalDataSourceProvider.get() as UserLocalDataSource
        // Marks the stored user as logged in with the token the server issued, so the view model
        // starts from a signed-in state.
        store.preferences.saveUser(Parser.parse("""{"id":1,"hasTicket":false,"email":"ada@example.com"}""")!!, token, loggedIn = true)
        token
    }

    @Test
    fun newUserGoesToTheOnboardingTour() {
        assertEquals(SplashEffect.Navigate(StartDestination.Authentication(ForgotPasswordScreen)), splashEffect())
    }

    @Test
    fun signedInUserIsUpdatedWithTheDeviceAndGoesHome() {
        val token = signIn()
        assertEquals(SplashEffect.Navigate(StartDestination.Home), splashEffect())
        // server.tokens maps the token to the user's id, and server.users maps that id to the
        // user's stored fields.
        assertEquals("device-1", server.users[server.tokens[token]]!!["device_id"])
    }

    @Test
    fun unreachableServerShowsNoConnection() {
        signIn()
        // Stopped after sign-in, so the stored user is present but the server cannot be reached.
        server.stop()
        assertEquals(SplashEffect.ShowNoConnection, splashEffect())
    }
}
