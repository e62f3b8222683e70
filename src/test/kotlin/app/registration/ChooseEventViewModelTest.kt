/*
 * Runs the choose-event screen against StubServer with three events and one logged-in user. setUp
 * stores the user and token in preferences, then builds UserViewModel from an events repository,
 * user use cases, the database and a fixed device id. It waits until the list holds all three
 * events sorted by id. The tests check button labels by access state, and the get-started path
 * that updates the user on the server after an access check. They also check that a refused event
 * leads to the not-registered screen and that logout clears the device on the server and the local
 * login flag.
 */
package app.registration

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.coroutines.EventsRepository
import app.di.ActivityComponent
import app.resume.FlowStepper
import app.ui.Parser
import camera2.control.RepositoryHolder
import chooseevent.ChooseEventScreenViewState
import chooseevent.LogoutClicked
import chooseevent.OpenEventHome
import chooseevent.OpenEventNotRegisteredSideEffect
import chooseevent.OpenLogin
import com.selderia.techne_summit.R
import com.selderia.techne_summit.database.TechneDataBase
import dagger.hilt.android.internal.modules.ApplicationContextModule
import domain.user.CreateUserUseCase
import domain.user.FindUserUseCase
import domain.user.GetUserByIdUseCase
import domain.user.GetUserUseCase
import events.network.EventsApi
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

/** Choose event: the events from GET major_events, get started, event access and logout. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ChooseEventViewModelTest {
    private val server = StubServer()
    private lateinit var repository: FlowStepper
    private lateinit var viewModel: UserViewModel
    /**
     * The server-side id of the test user, read from the token map. Tests use it to inspect what
     * the server stored for that user.
     */
    private var userId = 0

    @Before
    fun setUp() {
        server.start()
        System.setProperty("techne.api.base_url", server.baseUrl)
        val context = ApplicationProvider.getApplicationContext<Application>()
        val component = ActivityComponent(ApplicationContextModule(context))
        repository = component.userRepositoryProvider.get() as FlowStepper
        val token = server.addUser("ada@example.com", "Ada")
        // !! fails setup if the server did not map the new token to a user id.
        userId = server.tokens[token]!!
        // Added out of order: the view model sorts them by id.
        server.addEvent(3, "Cairo 3", mapOf("is_on_going" to true, "is_accessible" to true, "city_code" to "CAI"), listOf(token))
        // Event 1 is neither ongoing nor accessible, so it serves as the refused event.
        server.addEvent(1, "Alex 1", mapOf("is_on_going" to false, "is_accessible" to false))
        // Event 2 has a ticket that needs completion plus a ticket link, which gives its button
        // the complete-ticket label.
        server.addEvent(2, "Alex 2", mapOf("ticket_status" to "need_completion", "ticket_link" to "https://tickets.example/2"))
        // Saved with loggedIn = true before the view model is built, so the view model starts with
        // a stored, signed-in user.
        runBlocking { repository.localDataSource.preferences.saveUser(Parser.parse("""{"id":$userId,"hasTicket":true,"ticketStatus":true}""")!!, token, loggedIn = true) }
        val retrofit = component.retrofitProvider.get() as Retrofit
        viewModel = UserViewModel(
            RepositoryHolder(EventsRepository(retrofit.create(EventsApi::class.java))), FindUserUseCase(repository),
            TechneDataBase.getInstance(context), GetUserByIdUseCase(repository), "device-1",
            component.getUserUseCaseProvider.get() as GetUserUseCase, component.createUserUseCaseProvider.get() as CreateUserUseCase,
        )
        // Waits for both the count and the first id, so setUp returns only after the sorted list
        // has arrived. On a timeout the tests then fail on their own asserts.
        waitFor { events().size == 3 && events()[0].eventId == 1 }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * !! throws if the events list has not loaded.
     */
    private fun events() = (viewModel.loadingState as ChooseEventScreenViewState).eventsList!!

    /**
     * Polls done while idling the main looper, for up to ten seconds, and returns quietly on a
     * timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun eventsAreSortedByIdAndLabelledByAccess() {
        assertEquals(listOf(1, 2, 3), events().map { it.eventId })
        // Labels follow id order. Event 1 is coming, event 2 needs its ticket completed, and event
        // 3 can be started because it is ongoing, accessible and lists the user.
        assertEquals(listOf(R.string.event_status_coming, R.string.complete_ticket_button, R.string.event_status_get_started),
            events().map { it.buttonText.value })
        // There is one dot per event.
        assertEquals(3, (viewModel.loadingState as ChooseEventScreenViewState).eventsDotsList!!.size)
    }

    /** A click on an event the user may enter passes the access check and gets started. */
    @Test
    fun getStartedUpdatesTheUserWithTheEventAndTheDevice() {
        // After sorting, index 2 is event 3, the only event the user was added to.
        val live = events()[2]
        live.onClick!!(live)
        waitFor { viewModel.state.value == OpenEventHome }
        assertEquals(OpenEventHome, viewModel.state.value)
        // The expected event id is 3.0, so the server holds it as a Double; an Int 3 would not
        // compare equal.
        assertEquals(listOf(3.0, "device-1", "en"), listOf("default_event_id", "device_id", "locale").map { server.users[userId]!![it] })
        // The access check for event 3 reached the server on the way to the event home.
        assert("GET major_events/3/access" in server.requests)
    }

    @Test
    fun refusedEventLeadsToNotRegistered() {
        // Index 0 is event 1, which is not accessible.
        val upcoming = events()[0]
        upcoming.onClick!!(upcoming)
        waitFor { viewModel.state.value != null }
        // The side effect carries the clicked item itself.
        assertEquals(OpenEventNotRegisteredSideEffect(upcoming), viewModel.state.value)
    }

    @Test
    fun logoutUnregistersTheDevice() {
        // Seeds a device id on the server so that logout's removal of it can be seen.
        server.users[userId]!!["device_id"] = "device-1"
        viewModel.setEvent(LogoutClicked)
        waitFor { viewModel.state.value != null }
        assertEquals(OpenLogin, viewModel.state.value)
        // After logout the server no longer holds the device id, and the local store reports the
        // user as logged out.
        assertEquals(listOf(null, false), listOf(server.users[userId]!!["device_id"], runBlocking { repository.localDataSource.isLoggedIn() }))
        assert("DELETE sessions" in server.requests)
    }
}
