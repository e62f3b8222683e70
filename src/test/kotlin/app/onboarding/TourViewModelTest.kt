/*
 * Builds TourViewModel from a hand-made activity component and checks two paths. In the first,
 * once five stories load with the first visible, the Start event must emit TourAction.Login and
 * save the onboarding-viewed flag. In the second, saving a user with a default event must put that
 * event's type into errorState. Each test polls the main looper for up to ten seconds before
 * asserting.
 */
package app.onboarding

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.ActivityComponent
import app.resume.FlowStepper
import app.ui.Parser
import dagger.hilt.android.internal.modules.ApplicationContextModule
import domain.user.CreateUserUseCase
import domain.user.DeleteUserUseCase
import kotlinx.coroutines.runBlocking
import onboarding.ui.OnBoardingEvent
import onboarding.ui.TourAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Onboarding tour: Start stores that the tour was seen, then leads to the welcome screen. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class TourViewModelTest {
    @Test
    fun startStoresTheFlagAndLeadsToLogin() {
        val component = ActivityComponent(ApplicationContextModule(ApplicationProvider.getApplicationContext<Application>()))
        // The same repository goes into DeleteUserUseCase, so the test reads back from its local
        // data source what the view model wrote.
        val repository = component.userRepositoryProvider.get() as FlowStepper
        val viewModel = TourViewModel(DeleteUserUseCase(repository), component.createUserUseCaseProvider.get() as CreateUserUseCase)
        assertEquals(listOf(5, 0), listOf(viewModel.loadingState!!.stories.size, viewModel.indexOfStep(viewModel.loadingState!!.visibleStory.value!!)))
        // Start ends in a one-shot state, and the loop below waits for it to become non-null.
        viewModel.setEvent(OnBoardingEvent.Start)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.state.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // runBlocking reads the stored flag synchronously once the action has arrived. Both halves
        // of the pair must match.
        assertEquals(TourAction.Login to true, viewModel.state.value to runBlocking { repository.localDataSource.preferences.isOnBoardingViewed() })
    }

    /** The base view model follows the stored user: its default event's type lands in errorState. */
    @Test
    fun storedUsersDefaultEventTypeReachesTheViewModel() {
        val component = ActivityComponent(ApplicationContextModule(ApplicationProvider.getApplicationContext<Application>()))
        val repository = component.userRepositoryProvider.get() as FlowStepper
        val viewModel = TourViewModel(DeleteUserUseCase(repository), component.createUserUseCaseProvider.get() as CreateUserUseCase)
        // The user is saved after the view model exists, so the value can only reach errorState
        // through the view model's reaction to the save. parse's !! throws if the JSON does not
        // parse.
        runBlocking { repository.localDataSource.saveUser(Parser.parse("""{"id":1,"hasTicket":false,"defaultEvent":{"eventType":"summit"}}""")!!, refresh = true) }
        val deadline = System.currentTimeMillis() + 10_000
        // The loop ends once errorState is set or ten seconds pass.
        while (viewModel.errorState.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("summit", viewModel.errorState.value)
    }
}
