/*
 * Runs UserSessionViewModel.logout for a user who is signed in both locally and on a StubServer.
 * It then waits for the state to become OpenStart and checks three things: the server's device id
 * is cleared, the local store reports logged out, and a "DELETE sessions" request was made.
 */
package app.user

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.ActivityComponent
import app.foreground.ForegroundNotificationManager
import app.home.OpenStart
import app.resume.FlowStepper
import app.ui.Parser
import android.app.NotificationManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import domain.user.CreateUserUseCase
import domain.user.FindUserUseCase
import domain.user.GetUserUseCase
import domain.user.ListUsersUseCase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** The home's logout (what ActivityObserver runs on a forbidden error): device unregistered, then back to the start. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class UserSessionLogoutTest {
    private val server = StubServer()

    @After
    fun tearDown() = server.stop()

    @Test
    fun logoutUnregistersTheDeviceAndGoesBackToTheStart() {
        // The server starts inside the test and the base-URL property is set before the component
        // is built; tearDown stops the server either way.
        server.start()
        System.setProperty("techne.api.base_url", server.baseUrl)
        val context = ApplicationProvider.getApplicationContext<Application>()
        val component = ActivityComponent(ApplicationContextModule(context))
        val repository = component.userRepositoryProvider.get() as FlowStepper
        val token = server.addUser("ada@example.com", "Ada")
        val userId = server.tokens[token]!!
        // A device id is given on the server so that its clearing by the logout can be seen.
        server.users[userId]!!["device_id"] = "device-1"
        // Local user whose id matches the server's, saved with the server's token and marked
        // logged in; runBlocking waits for the save to finish.
        runBlocking { repository.localDataSource.preferences.saveUser(Parser.parse("""{"id":$userId,"hasTicket":true,"ticketStatus":true}""")!!, token, loggedIn = true) }
        val viewModel = UserSessionViewModel(
            FindUserUseCase(repository), component.getUserUseCaseProvider.get() as GetUserUseCase, ListUsersUseCase(repository),
            "device-1", ForegroundNotificationManager(MainScope(), context.getSystemService(NotificationManager::class.java)),
            component.createUserUseCaseProvider.get() as CreateUserUseCase,
        )
        // Launched on the view model's own scope and context; the loop below pumps the main looper
        // so that work can run.
        viewModel.viewModelScope.launch(viewModel.launchContext) { viewModel.logout() }
        val deadline = System.currentTimeMillis() + 10_000
        // Same polling as the login test: up to 10 seconds, idling the main looper and sleeping 10
        // ms per pass.
        while (viewModel.state.value != OpenStart && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(OpenStart, viewModel.state.value)
        // After the logout the server's device_id is null and the local store's isLoggedIn is
        // false.
        assertEquals(listOf(null, false), listOf(server.users[userId]!!["device_id"], runBlocking { repository.localDataSource.isLoggedIn() }))
        assert("DELETE sessions" in server.requests)
    }
}
