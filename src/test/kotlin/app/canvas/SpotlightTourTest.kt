package app.canvas

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.base.BaseActivity
import com.selderia.techne_summit.ScreenDriver
import com.selderia.techne_summit.TechneApp
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.R
import app.spotlight.NextSpotlight
import app.spotlight.PreviousSpotlight
import app.spotlight.ResetSpotlight
import app.spotlight.SetSpotlightData
import app.ui.StoryViewer
import app.ui.spotlightOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import tutorial.SingleStepTutorial
import tutorial.SpotlightData

/**
 * The tutorial's spotlight through the first commit's chain (spotlightOf's targets, the activity's
 * EventSender, StoryViewer's tooltip with its buttons), with several targets on one screen: next,
 * previous and skip move through them; and EventSender's list rules.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = TechneApp::class)
class SpotlightTourTest {

    /** What each step's tutorial was answered: its key and the answer, in order. */
    private val answers = mutableListOf<String>()

    private fun step(key: String, title: Int, content: Int) = SingleStepTutorial(
        content, title, cancelText = R.string.tutorial_skip, confirmText = R.string.tutorial_next,
        onCancelClicked = { answers += "$key skip" }, onConfirmAction = { answers += "$key next" },
        onClickedOutside = { answers += "$key outside" }, onTargetClicked = { answers += "$key target" },
    )

    /** A screen of the app's (an activity with its components) with three marked targets under the spotlight. */
    class TourHost : BaseActivity() {
        companion object {
            /** The test's steps by key, title and content. */
            var steps: (String, Int, Int) -> SingleStepTutorial = { _, _, _ -> error("no steps") }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContent {
                Box(Modifier.fillMaxSize()) {
                    Column {
                        Text("Profile", spotlightOf(true, "profile", steps("profile", R.string.home_tutorial_title, R.string.home_tutorial_content)))
                        Text("Agenda", spotlightOf(true, "agenda", steps("agenda", R.string.agenda_tutorial_title, R.string.agenda_tutorial_content)))
                        Text("Events", spotlightOf(true, "events", steps("events", R.string.switch_tutorial_title, R.string.switch_tutorial_content)))
                    }
                    StoryViewer()
                }
            }
        }
    }

    @Test
    fun nextPreviousAndSkipMoveThroughTheTargets() {
        TourHost.steps = ::step
        val driver = ScreenDriver().start(Intent(RuntimeEnvironment.getApplication(), TourHost::class.java))
        try {
            assertTrue(driver.shows("Tap here to see your profile."))
            assertFalse(driver.texts().contains("Previous"))

            driver.click("Next")
            assertTrue(driver.shows("Tap here to see your sessions."))
            assertEquals(listOf(false, true), listOf("Tap here to see your profile." in driver.texts(), "Previous" in driver.texts()))

            driver.click("Previous")
            assertTrue(driver.shows("Tap here to see your profile."))
            assertFalse(driver.texts().contains("Tap here to see your sessions."))

            driver.click("Next")
            assertTrue(driver.shows("Tap here to see your sessions."))
            driver.click("Skip")
            assertTrue(driver.waitFor { driver.texts().none { it == "Tap here to see your sessions." || it == "Skip" } })
            assertFalse(driver.texts().contains("Tap here to switch between events."))
            // Next answered the step it left; skip, the steps left pending.
            assertEquals(listOf("profile next", "profile next", "agenda skip", "events skip"), answers)
        } finally {
            driver.close()
        }
    }

    private fun spotlight(tag: String) = SpotlightData(null, tag, step(tag, R.string.home_tutorial_title, R.string.home_tutorial_content))

    @Test
    fun nextDropsTheHeadPreviousPutsBackFromTheCompleteListAndDataIsUpsertedByTag() {
        val viewModel = EventSender()
        val state = viewModel.currentState()
        listOf("a", "b", "c").forEach { viewModel.handleEvent(SetSpotlightData(spotlight(it), true)) }
        assertEquals(listOf("a", "b", "c"), state.spotlightList.map { it.tag })

        // The same tag replaces its data in place, in both lists.
        val moved = spotlight("b").copy(rect = Rect(1f, 2f, 3f, 4f))
        viewModel.handleEvent(SetSpotlightData(moved, true))
        assertEquals(listOf("a", "b", "c"), state.spotlightList.map { it.tag })
        assertEquals(listOf(moved, moved), listOf(state.spotlightList[1], state.completeSpotlightList[1]))

        viewModel.handleEvent(NextSpotlight)
        viewModel.handleEvent(NextSpotlight)
        assertEquals(listOf("c"), state.spotlightList.map { it.tag })
        assertEquals(listOf("a next", "b next"), answers)

        // Index complete - pending - 1: with three complete and one pending, b (1) goes back to the front.
        viewModel.handleEvent(PreviousSpotlight)
        assertEquals(listOf("b", "c"), state.spotlightList.map { it.tag })

        // Hidden data joins the complete list only, and takes its tag out of the pending one.
        viewModel.handleEvent(SetSpotlightData(spotlight("d"), false))
        viewModel.handleEvent(SetSpotlightData(spotlight("c"), false))
        assertEquals(listOf("b"), state.spotlightList.map { it.tag })
        assertEquals(listOf("a", "b", "c", "d"), state.completeSpotlightList.map { it.tag })

        viewModel.handleEvent(ResetSpotlight)
        assertEquals(emptyList<String>(), state.spotlightList.map { it.tag })
        assertEquals(listOf("a next", "b next", "b skip"), answers)
        // With nothing pending, next and previous past the first step do nothing.
        viewModel.handleEvent(NextSpotlight)
        assertEquals(3, answers.size)
    }
}
