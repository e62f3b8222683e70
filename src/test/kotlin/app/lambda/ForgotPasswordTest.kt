/*
 * Runs the forgot-password flow against a local StubServer. setUp sets the base url property, then
 * builds the API, remote data source and repository into the DelegatingAdapter that every view
 * model here uses. submit fills the email field and sends SubmitEvent. itemsAfter collects each
 * one-shot item from uiState while pumping the main looper. The tests cover navigation to the
 * success screen, the server's message for an unknown email, and a resend from the success screen.
 */
package app.lambda

import android.app.Application
import android.os.Looper
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.ActivityComponent
import app.effects.UserViewModel
import app.favourites.UserUpdatesViewModel as BaseViewModel
import app.forgotpassword.ForgotPasswordRepository
import app.forgotpassword.remote.ForgotPasswordRemoteDataSource
import app.network.cache.DelegatingAdapter
import app.paging2.PageInfo
import app.resume.FlowStepper
import app.state.DefaultState
import app.ui4.MessageCodeError
import app.ui4.SuccessWithMessage
import dagger.hilt.android.internal.modules.ApplicationContextModule
import domain.user.CreateUserUseCase
import domain.user.GetUserUseCase
import forgotpassword.api.ForgotPasswordApi
import forgotpassword.ui.ForgotPasswordViewState
import forgotpassword.ui.OpenSuccessScreen
import forgotpassword.ui.SubmitEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stubs.server.StubServer

/** Forgot password: the reset link request, its server message, and the success screen's resend. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ForgotPasswordTest {
    private val server = StubServer()
    private lateinit var component: ActivityComponent
    private lateinit var useCase: DelegatingAdapter

    @Before
    fun setUp() {
        server.start()
        // Set before the component and its Retrofit instance are created below. Each test starts
        // its own server, so the address is set again on every run.
        System.setProperty("techne.api.base_url", server.baseUrl)
        component = ActivityComponent(ApplicationContextModule(ApplicationProvider.getApplicationContext<Application>()))
        val api = (component.retrofitProvider.get() as Retrofit).create(ForgotPasswordApi::class.java)
        // The adapter wraps a repository chain built by hand. Every view model in a test shares
        // it.
        useCase = DelegatingAdapter(ForgotPasswordRepository(ForgotPasswordRemoteDataSource(api)))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Returns the view model together with the items it emitted. The wait ends once state holds a
     * navigation action or networkError turns true, which are the two ways the request ends in
     * these tests.
     */
    private fun submit(email: String): Pair<UserUpdatesViewModel, List<Any?>> {
        val viewModel = UserUpdatesViewModel(useCase, component.createUserUseCaseProvider.get() as CreateUserUseCase)
        (viewModel.loadingState as ForgotPasswordViewState).email.text.value = email
        // This done lambda ignores the collected items and reads the view model's own state
        // instead.
        return viewModel to viewModel.itemsAfter(SubmitEvent) { _ -> viewModel.state.value != null || viewModel.loadingState!!.networkError.value }
    }

    /** Sends [event] and runs the main looper until [done]; gives the one-shot items the screen got. */
    private fun BaseViewModel<*, *>.itemsAfter(event: app.mvi.BaseMviEvent, done: (List<Any?>) -> Boolean): List<Any?> {
        val items = mutableListOf<Any?>()
        // Each emitted value is unwrapped with take() as it arrives. observeForever needs no
        // lifecycle owner, so values arrive while the loop below idles the looper.
        uiState.observeForever { items += it.take() }
        setEvent(event)
        val deadline = System.currentTimeMillis() + 10_000
        // Gives up after ten seconds and returns whatever items have been gathered by then.
        while (!done(items) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return items
    }

    @Test
    fun knownEmailGetsTheLinkAndLeadsToTheSuccessScreen() {
        server.addUser("ada@example.com")
        val (viewModel, _) = submit("ada@example.com")
        // Compares both results as one pair. The navigation carries the submitted email, and the
        // server recorded exactly one reset for that address.
        assertEquals(OpenSuccessScreen("ada@example.com") to listOf("ada@example.com"), viewModel.state.value to server.passwordResets)
    }

    @Test
    fun unknownEmailShowsTheServersMessage() {
        val (viewModel, items) = submit("nobody@example.com")
        // single() fails the test if the error arrived zero times or more than once.
        val error = items.filterIsInstance<MessageCodeError>().single()
        // state stays null because no navigation happened, and networkError is set to true.
        assertEquals(listOf("The selected email is invalid.", null, true), listOf(error.message.message, viewModel.state.value, viewModel.loadingState!!.networkError.value))
    }

    @Test
    fun resendOnTheSuccessScreenCallsTheServerAgain() {
        server.addUser("ada@example.com")
        val repository = component.userRepositoryProvider.get() as FlowStepper
        val viewModel = UserViewModel(useCase, GetUserUseCase(repository), component.createUserUseCaseProvider.get() as CreateUserUseCase, "ada@example.com", ForgotPasswordMode)
        // ALTERNATE is sent as the event. The wait stops as soon as one SuccessWithMessage
        // arrives.
        val items = viewModel.itemsAfter(DefaultState.ALTERNATE) { items -> items.any { it is SuccessWithMessage } }
        // Exactly one reset request reached the server, and exactly one success message was
        // emitted.
        assertEquals(listOf("ada@example.com") to 1, server.passwordResets.toList() to items.filterIsInstance<SuccessWithMessage>().size)
    }

    /** A success screen mode (the app's SuccessForgotPassword is not in the build yet). */
    private object ForgotPasswordMode : PageInfo() {
        /**
         * Every resource field is zero or null, and writeToParcel writes nothing, so this mode
         * carries no screen content of its own.
         */
        override val title = 0
        override val subTitle = 0
        override val mainButtonText = 0
        override val secondaryButtonText = 0
        override val subText = null
        override val animatedFile = null
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = Unit
    }
}
