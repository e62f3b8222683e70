/*
 * Drives PasswordSetupViewModel in change-password mode against StubServer. The user there is
 * created with a known password and saved locally as logged in. save builds the view model from
 * hand-made repositories and a SavedStateHandle holding the mode. It then fills both password
 * fields, sends SaveClicked and pumps the main looper until the caller's condition holds. A
 * correct current password must change the password on the server and keep the returned user. A
 * wrong one must yield the server's message and leave the password and state unchanged.
 */
package app.settings.passwordsetup

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.ActivityComponent
import app.events.PasswordsRepository
import app.flow.suspend.PasswordChanger
import app.password.PasswordFlow
import app.passwords.PasswordEvent
import app.passwords.PasswordsViewState
import app.passwords.SaveClicked
import app.resume.FlowStepper
import app.ui.Parser
import app.ui4.MessageCodeError
import dagger.hilt.android.internal.modules.ApplicationContextModule
import domain.user.CreateUserUseCase
import domain.user.GetUserByIdUseCase
import domain.user.GetUserUseCase
import domain.user.ListUsersUseCase
import kotlinx.coroutines.runBlocking
import network.users.UserLocalDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import passwords.network.PasswordApi
import retrofit2.Retrofit
import stubs.server.StubServer

/** Change password: Save sends the current and new password; the returned user is kept. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class PasswordSetupViewModelTest {
    private val server = StubServer()
    private lateinit var component: ActivityComponent
    private lateinit var store: UserLocalDataSource
    private var userId = 0

    @Before
    fun setUp() {
        server.start()
        System.setProperty("techne.api.base_url", server.baseUrl)
        component = ActivityComponent(ApplicationContextModule(ApplicationProvider.getApplicationContext<Application>()))
        // The local data source read back after a save to see which user was kept.
        store = component.userLocalDataSourceProvider.get() as UserLocalDataSource
        val token = server.addUser("ada@example.com", "Ada", password = "Old-secret1")
        userId = server.tokens[token]!!
        // Saved with the server's token and loggedIn = true, so the view model acts for a
        // signed-in user.
        runBlocking { store.preferences.saveUser(Parser.parse("""{"id":$userId,"hasTicket":false}""")!!, token, loggedIn = true) }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * done is the caller's stop condition. It receives the view model because each test waits for
     * a different signal.
     */
    private fun save(current: String, new: String, done: (PasswordSetupViewModel) -> Boolean): PasswordSetupViewModel {
        val repository = component.userRepositoryProvider.get() as FlowStepper
        val api = (component.retrofitProvider.get() as Retrofit).create(PasswordApi::class.java)
        // The mode reaches the view model only through the SavedStateHandle entry under
        // "screenMode".
        val viewModel = PasswordSetupViewModel(
            PasswordsRepository(PasswordChanger(api)), ListUsersUseCase(repository), GetUserByIdUseCase(repository), "device-1",
            SavedStateHandle(mapOf("screenMode" to PasswordFlow.CHANGE_PASSWORD)),
            component.getUserUseCaseProvider.get() as GetUserUseCase, component.createUserUseCaseProvider.get() as CreateUserUseCase,
        )
        val form = viewModel.loadingState as PasswordsViewState
        // firstPassword takes the current password, and secondPassword takes the new one.
        form.firstPassword.text.value = current
        form.secondPassword.text.value = new
        viewModel.setEvent(SaveClicked)
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(viewModel) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Checked on every call: the mode read from the handle is still the change-password flow
        // after saving.
        assertEquals(PasswordFlow.CHANGE_PASSWORD, form.screenMode.value)
        return viewModel
    }

    @Test
    fun rightOldPasswordChangesItStoresTheReturnedUserAndSucceeds() {
        // Waits for the one-shot state that follows a successful change.
        val viewModel = save("Old-secret1", "New-secret1") { it.state.value != null }
        assertEquals(PasswordEvent.Changed, viewModel.state.value)
        // The server now holds the new password for this user.
        assertEquals("New-secret1", server.passwords[userId])
        // The locally stored user now has the name the server returned, since the user saved in
        // setUp had no name.
        assertEquals("Ada", runBlocking { store.getUser() }.name)
    }

    @Test
    fun wrongOldPasswordShowsTheServersMessage() {
        var error: MessageCodeError? = null
        // The first MessageCodeError taken from uiState is kept in error, so later polls that find
        // no value do not lose it.
        val viewModel = save("wrong", "New-secret1") { error = error ?: it.uiState.value?.take() as? MessageCodeError; error != null }
        assertEquals("The current password is incorrect", error?.asString(ApplicationProvider.getApplicationContext()))
        // The server still holds the old password, and a null state means no success event was
        // posted.
        assertEquals("Old-secret1", server.passwords[userId])
        assertEquals(null, viewModel.state.value)
    }
}
