/*
 * Builds a real activity, wraps its default factory in Hilt's view-model factory and asks a
 * ViewModelProvider for TourViewModel. This checks that the activity's graph can produce the view
 * model the way hiltViewModel() would. The assertion reads only the loaded tour: five stories,
 * with the first one visible.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.base.BaseActivity
import app.onboarding.TourViewModel
import com.selderia.techne_summit.TechneApp
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** hiltViewModel()'s path: an activity's component gives the onboarding tour's view model, built by the view-model component. */
@RunWith(AndroidJUnit4::class)
@Config(application = TechneApp::class)
class ViewModelComponentTest {
    class HostActivity : BaseActivity()

    @Test
    fun tourViewModelComesThroughHiltViewModelFactory() {
        /**
         * setup() drives the activity through create, start and resume, so onCreate has run before
         * the factory reads the activity.
         */
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val factory = HiltViewModelFactory.createInternal(activity, activity.defaultViewModelProviderFactory)
        /**
         * Indexing the provider creates the view model on the first request and keeps it in the
         * activity's viewModelStore.
         */
        val viewModel = ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)[TourViewModel::class.java]
        /**
         * One list compares two values: the story count and the index of the visible story. Either
         * !! throws if loading has not set that value yet.
         */
        assertEquals(listOf(5, 0), listOf(viewModel.loadingState!!.stories.size, viewModel.indexOfStep(viewModel.loadingState!!.visibleStory.value!!)))
    }
}
