/*
 * Checks the welcome sign-in of UserViewModel under Robolectric against a local StubServer. Each
 * test puts tickets and users on the server, feeds the view model a typed reference or a scan
 * result, and pumps the main looper until a condition holds. It then checks the emitted state and
 * what the repository stored. setUp starts the server and points techne.api.base_url at it before
 * the component builds the repository and the view model's API. The server is stopped after each
 * test.
 */
package app.auth

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.ActivityComponent
import app.network.ApiService
import app.network.LinkedMapHolder
import app.resume.FlowStepper
import app.welcome.OnEnterTicketClicked
import app.scan.QrCodeResult
import app.welcome.OpenCompleteTicketLink
import com.ramcosta.composedestinations.result.NavResult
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

/** Welcome: a booking reference sent with POST tickets/scan, as the screen's submit does. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class WelcomeViewModelTest {
    /**
     * JUnit creates a new instance for each test, so each test starts with its own server.
     */
    private val server = StubServer()
    private lateinit var repository: FlowStepper
    private lateinit var viewModel: UserViewModel

    @Before
    fun setUp() {
        server.start()
        System.setProperty("techne.api.base_url", server.baseUrl)
        val component = ActivityComponent(ApplicationContextModule(ApplicationProvider.getApplicationContext<Application>()))
        // Read after sign-in to check the stored user and auth token.
        repository = component.userRepositoryProvider.get() as FlowStepper
        // device-1 is the id the first test expects the server to have recorded for the signed-in
        // user.
        viewModel = UserViewModel(
            LinkedMapHolder { ApiService(component.retrofitProvider.get() as Retrofit) },
            component.providerForId32.get() as ListUsersUseCase, "device-1",
            component.createUserUseCaseProvider.get() as CreateUserUseCase,
        )
    }

    @After
    fun tearDown() = server.stop()

    /** Types [reference], submits it, and waits until [done]. */
    private fun submit(reference: String, done: () -> Boolean) {
        // Sets the text the way typing would; the !! fails the test at once if there is no loading
        // state.
        viewModel.loadingState!!.text.value = reference
        viewModel.setEvent(OnEnterTicketClicked)
        waitFor(done)
    }

    /**
     * Polls for up to ten seconds, idling the main looper each round so work posted to it runs,
     * and sleeps 10 ms between rounds. On timeout it returns quietly, and the assertion after it
     * is what fails.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun ticketWithAUserStoresTheUserAndLeadsHome() {
        val token = server.addUser("ada@example.com", "Ada")
        server.addTicket("TS-1001", userToken = token)
        // The padded reference must still match TS-1001, so this expects the view model to trim it
        // before sending.
        submit("  TS-1001 ") { viewModel.state.value != null }
        assertEquals(Navigation.ShowUserHomeScreen, viewModel.state.value)
        val stored = runBlocking { repository.localDataSource.getUser() }
        assertEquals(listOf("Ada", token, "device-1"), listOf(stored.name, repository.localDataSource.authToken, server.users[stored.id]!!["device_id"]))
    }

    /** A scanned ticket QR code comes back from the scan screen and is sent as scan_url. */
    @Test
    fun scannedTicketCodeSignsTheUserIn() {
        server.addTicket("https://tickets.example/t/1001", userToken = server.addUser("ada@example.com", "Ada"))
        // Delivers a QR result as the scan screen's navigation result would; the scanned URL is
        // the ticket's key on the server.
        ResultConsumer(viewModel, 0).invoke(NavResult.Value(QrCodeResult("https://tickets.example/t/1001")))
        waitFor { viewModel.state.value != null }
        assertEquals(Navigation.ShowUserHomeScreen to "Ada", viewModel.state.value to runBlocking { repository.localDataSource.getUser() }.name)
    }

    @Test
    fun ticketWithOnlyALinkOpensTheCompleteTicketSheet() {
        server.addTicket("TS-2002", link = "https://tickets.example/complete/2002")
        submit("TS-2002") { viewModel.state.value != null }
        val sheet = viewModel.loadingState!!.completeTicketUIModel.value!!
        // Pairs the state with the sheet's city so that one assertEquals checks both.
        assertEquals(Navigation.OpenCompleteTicketSheet to "Cairo", viewModel.state.value to sheet.city)
        // Pressing the sheet's button is expected to emit OpenCompleteTicketLink with the ticket's
        // link.
        sheet.onCompleteTicketClicked()
        waitFor { viewModel.state.value is OpenCompleteTicketLink }
        assertEquals(OpenCompleteTicketLink("https://tickets.example/complete/2002"), viewModel.state.value)
    }

    @Test
    fun unknownTicketShowsTheError() {
        // An unknown reference is expected to set networkError and leave state null.
        submit("TS-404") { viewModel.loadingState!!.networkError.value }
        assertEquals(true to null, viewModel.loadingState!!.networkError.value to viewModel.state.value)
        // A ticket the server holds with neither a user nor a link leads to the error screen.
        server.addTicket("TS-3003", email = "guest@example.com")
        // The same view model is reused after the failure; this waits on state because
        // networkError may already be true.
        submit("TS-3003") { viewModel.state.value != null }
        assertEquals("guest@example.com", (viewModel.state.value as Navigation.ShowNetworkErrorMessageScreen).response?.email)
    }
}
