/*
 * Builds EventNotRegisteredViewModel from the activity component's user use case and opens the
 * screen with its nav args. It then waits for the UI model to carry the name, image and portal
 * url. Invoking the visit-portal callback must then produce an OpenLink side effect with that url.
 * Both waits pump the main looper, because the view model's results land on it.
 */
package app.event

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.ActivityComponent
import app.event.events.ScreenOpened
import app.event.ui.EventNotRegisteredNavArgs
import app.event.viewmodel.EventNotRegisteredViewModel
import dagger.hilt.android.internal.modules.ApplicationContextModule
import domain.user.CreateUserUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.events.EventNotRegisteredViewState
import ui.events.OpenLink

/** Event not registered: the screen shows the refused event and "visit portal" opens its url. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class EventNotRegisteredViewModelTest {
    /**
     * Polls done and idles the Robolectric main looper between checks, for at most ten seconds. On
     * a timeout it returns without failing, so the assertion that follows is what reports the
     * hang.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun showsTheEventAndOpensItsPortal() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The component is built by hand from the application context, not through an activity.
        val component = ActivityComponent(ApplicationContextModule(context))
        val viewModel = EventNotRegisteredViewModel(component.createUserUseCaseProvider.get() as CreateUserUseCase)
        // The holder is taken before setEvent and read afterwards, so the test expects the view
        // model to fill this same holder's value.
        val model = (viewModel.loadingState as EventNotRegisteredViewState).eventNotRegisteredUIModel

        viewModel.setEvent(ScreenOpened(EventNotRegisteredNavArgs("Cairo 3", "https://img.example/3.png", "https://portal.example/3")))
        waitFor { model.value != null }
        assertEquals(listOf("Cairo 3", "https://img.example/3.png", "https://portal.example/3"),
            listOf(model.value!!.eventName, model.value!!.imageUrl, model.value!!.eventUrl))

        model.value!!.onVisitPortalClicked.invoke()
        // state holds the one-shot action. It stays null until the click's effect arrives.
        waitFor { viewModel.state.value != null }
        assertEquals(OpenLink("https://portal.example/3"), viewModel.state.value)
    }
}
