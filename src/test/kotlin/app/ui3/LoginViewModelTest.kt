/*
 * Drives UserViewModel's login against a StubServer reached over HTTP. setUp starts the server and
 * sets "techne.api.base_url" to its address, and only then builds the ActivityComponent whose
 * providers feed the view model. login() builds the view model for one email, types the password
 * and sends LoginClicked. It then pumps the main looper until a caller-given condition holds. The
 * tests check the resulting state, the stored user and token, the device id the server recorded,
 * and the server's error message.
 */
package app.ui3

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.ActivityComponent
import app.login.LoginScreenMode
import app.login.state.LoginClicked
import app.mvi.BaseMviState
import app.navigation.NavigationEvent
import app.network.ApiService
import app.network.LinkedMapHolder
import app.resume.FlowStepper
import app.ui4.MessageCodeError
import dagger.hilt.android.internal.modules.ApplicationContextModule
import domain.user.CreateUserUseCase
import domain.user.ListUsersUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stubs.server.StubServer

/** Log in with email and password: the login screen's Login sends POST sessions. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class LoginViewModelTest {
    private val server = StubServer()
    private lateinit var component: ActivityComponent
    /**
     * Filled by the callback passed to each view model, one email per call; the first test expects
     * it only for two of its three users.
     */
    private val sessionChecks = mutableListOf<String>()

    @Before
    fun setUp() {
        server.start()
        System.setProperty("techne.api.base_url", server.baseUrl)
        // ApplicationContextModule wraps the Robolectric test Application, so the component's
        // stores live in that context.
        component = ActivityComponent(ApplicationContextModule(ApplicationProvider.getApplicationContext<Application>()))
    }

    @After
    fun tearDown() = server.stop()

    /** Opens the login screen for [email] (as the welcome screen does), types [password], logs in. */
    private fun login(email: String, password: String, done: (UserViewModel, List<Any?>) -> Boolean): Pair<UserViewModel, List<Any?>> {
        val viewModel = UserViewModel(
            component.providerForId32.get() as ListUsersUseCase,
            LinkedMapHolder { ApiService(component.retrofitProvider.get() as Retrofit) },
            { sessionChecks += email }, "device-1",
            SavedStateHandle(mapOf("email" to email, "screenMode" to LoginScreenMode.LOGIN, "fromSuccess" to false)),
            component.createUserUseCaseProvider.get() as CreateUserUseCase,
        )
        // The password must be in the field before LoginClicked; !! fails the test at once if
        // there is no loading state.
        viewModel.loadingState!!.password.text.value = password
        val items = mutableListOf<Any?>()
        // Each emission is unwrapped with take() and kept, so a condition can wait for a
        // MessageCodeError that has already been shown.
        viewModel.uiState.observeForever { items += it.take() }
        viewModel.setEvent(LoginClicked)
        // Polls for up to 10 seconds. Each pass idles the main looper so posted work runs, then
        // sleeps 10 ms so the HTTP call can progress. On timeout it simply returns, and the
        // caller's asserts fail.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(viewModel, items) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel to items
    }

    @Test
    fun rightPairStoresTheUserAndRoutesByItsFields() {
        // Expected route per user, based on the fields given to the server below: a must-change
        // password leads to NavigationEvent(29), a default event to UserNavigationEvent(0), and
        // neither to UserNavigationEvent(1).
        val routes = mapOf<String, BaseMviState>(
            "temp@example.com" to NavigationEvent(29),
            "home@example.com" to UserNavigationEvent(0),
            "new@example.com" to UserNavigationEvent(1),
        )
        server.addUser("temp@example.com", "Tem", mapOf("is_password_must_change" to true), "Temp-1234")
        server.addUser("home@example.com", "Hom", mapOf("default_event" to mapOf("id" to 7, "name" to "Cairo")), "Temp-1234")
        // Only the last user's token is kept: mapOf keeps insertion order, so this user logs in
        // last and its token is the one left in the store.
        val token = server.addUser("new@example.com", "Neu", password = "Temp-1234")
        for ((email, route) in routes) {
            // The email is sent padded with spaces, yet the stored email must equal the bare one.
            // The wait ends once the state is neither null nor NavigationEvent(28), the state the
            // wrong-pair test ends in.
            val (viewModel, _) = login(" $email ", "Temp-1234") { vm, _ -> vm.state.value !in listOf(null, NavigationEvent(28)) }
            val stored = runBlocking { (component.userRepositoryProvider.get() as FlowStepper).localDataSource.getUser() }
            assertEquals(route to email, viewModel.state.value to stored.email)
        }
        val store = (component.userRepositoryProvider.get() as FlowStepper).localDataSource
        // The server recorded the view model's "device-1" for the user the token maps to.
        assertEquals(listOf(token, "device-1"), listOf(store.authToken, server.users[server.tokens[token]]!!["device_id"]))
        // The session check runs for the users who need no new password.
        assertEquals(listOf(" home@example.com ", " new@example.com "), sessionChecks)
    }

    @Test
    fun wrongPairShowsTheServersMessage() {
        server.addUser("ada@example.com", "Ada", password = "Right-1234")
        val (viewModel, items) = login("ada@example.com", "wrong") { _, items -> items.any { it is MessageCodeError } }
        // single() also requires exactly one error to have been emitted.
        val error = items.filterIsInstance<MessageCodeError>().single()
        assertEquals("Invalid email or password", error.asString(ApplicationProvider.getApplicationContext()))
        assertEquals(NavigationEvent(28) to true, viewModel.state.value to viewModel.loadingState!!.networkError.value)
    }
}
