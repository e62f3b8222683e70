package app.canvas

import android.util.Log
import app.compose.util.ResultUpdate
import app.spotlight.ClearSpotlight
import app.spotlight.NextSpotlight
import app.spotlight.PreviousSpotlight
import app.spotlight.ResetSpotlight
import app.spotlight.ResultFailure
import app.spotlight.ResultSuccess
import app.spotlight.SetShowTutorial
import app.spotlight.SetSpotlightData
import app.spotlight.SpotlightNext
import app.spotlight.SpotlightPrevious
import app.spotlight.SpotlightUpdate
import app.spotlight.SpotlightViewState
import app.spotlight.TutorialEvent

/**
 * The tutorial's view model, one per activity: the screens' spotlit targets (SetSpotlightData) and
 * the overlay's steps. A step that is left gets its tutorial's answer: Next its confirm, a tap on the
 * target its target action, Skip and a tap outside every pending step's skip and background action.
 */
internal class EventSender : app.meeting.StateViewModel<app.mvi.ViewState, app.mvi.NavigationMarker>() {

    /**
     * Builds a new SpotlightViewState on every read; StateViewModel reads it once.
     */
    override val secondaryState: app.mvi.ViewState
        get() = SpotlightViewState()

    override fun handleEvent(event: app.mvi.NavigationMarker) {
        val i = event as app.spotlight.TutorialAction
        when (i) {
            is ResultSuccess -> {
                currentState().spotlightList.removeFirstOrNull()?.tutorialType?.onTargetClicked?.invoke()
                updateState(ResultUpdate(29))
            }
            is NextSpotlight -> {
                // Drops the head of the pending list and does nothing when it is empty.
                currentState().spotlightList.removeFirstOrNull()?.tutorialType?.onConfirmClicked?.invoke()
                updateState(SpotlightUpdate(1))
            }
            is PreviousSpotlight -> {
                // Needs pending shorter than complete. With 5 complete and 3 pending, index 5-3-1
                // = 1 goes back to the front; with no step before the current one, nothing changes.
                val s = currentState()
                s.completeSpotlightList.getOrNull(s.completeSpotlightList.size - s.spotlightList.size - 1)
                    ?.let { s.spotlightList.add(0, it) }
            }
            is SetShowTutorial -> {
                val a1 = i.show
                currentState().show.value = a1
                // Hiding also consumes the current head.
                if (!a1) {
                    currentState().spotlightList.removeFirstOrNull()
                }
            }
            is SetSpotlightData -> {
                Log.d("test_tut", "handleEvents: " + i)
                val a1 = i.spotlightData
                val b1 = a1.tag
                // Only shown data enters the pending list (hidden data leaves it), while every call
                // upserts the complete list by tag.
                val c = currentState().spotlightList
                if (i.show) {
                    val index = c.indexOfFirst { it.tag == b1 }
                    if (c.isEmpty() || index == -1) {
                        c.add(a1)
                    } else {
                        c[index] = a1
                    }
                } else {
                    c.removeAll { it.tag == b1 }
                }
                val d1 = currentState().completeSpotlightList
                val index = d1.indexOfFirst { it.tag == b1 }
                if (index == -1) {
                    d1.add(a1)
                } else {
                    d1[index] = a1
                }
            }
            // Does nothing when no state is loaded.
            ClearSpotlight -> {
                (actionState as SpotlightViewState?)?.spotlightList?.clear()
            }
            ResultFailure -> {
                answer { it.onBackgroundClicked() }
                updateState(SpotlightUpdate(0))
            }
            is ResetSpotlight -> {
                answer { it.onSkipClicked() }
                updateState(SpotlightUpdate(2))
            }
        }
    }

    /**
     * When no state is loaded, this returns a new SpotlightViewState but never stores it, so
     * changes made to it are not kept.
     */
    fun currentState(): SpotlightViewState {
        return (actionState as SpotlightViewState?) ?: SpotlightViewState()
    }

    /** Clears the pending steps, each answered by [action] (its tutorial's skip or background action). */
    private fun answer(action: (tutorial.Tutorial) -> Unit) {
        val pending = currentState().spotlightList.toList()
        currentState().spotlightList.clear()
        pending.forEach { action(it.tutorialType) }
    }

    /** The tooltip's buttons as the actions above: next, previous and skip. */
    fun onEvent(event: TutorialEvent) = onEvent(
        when (event) {
            is SpotlightNext -> NextSpotlight
            is SpotlightPrevious -> PreviousSpotlight
            else -> ResetSpotlight
        }
    )
}
