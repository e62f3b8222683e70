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
import app.spotlight.SpotlightViewState

internal class EventSender : app.favourites.MviViewModel() {

    /**
     * Builds a new SpotlightViewState on every read.
     */
    override val secondaryState: app.mvi.ViewState
        get() = SpotlightViewState()

    override fun handleEvent(event: app.mvi.NavigationMarker) {
        val i = event as app.spotlight.TutorialAction
        when (i) {
            is ResultSuccess -> {
                updateState(ResultUpdate(29))
            }
            is NextSpotlight -> {
                // Drops the head of the pending list and does nothing when it is empty.
                currentState().spotlightList.removeFirstOrNull()
                updateState(SpotlightUpdate(1))
            }
            is PreviousSpotlight -> {
                // Needs pending shorter than complete. With 5 complete and 3 pending, index 5-3-1
                // = 1 goes back to the front.
                val s = currentState()
                s.spotlightList.add(
                    0,
                    s.completeSpotlightList[s.completeSpotlightList.size - s.spotlightList.size - 1]
                )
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
                // Only shown data enters the pending list, while every call upserts the complete
                // list by tag.
                if (i.show) {
                    val c = currentState().spotlightList
                    val index = c.indexOfFirst { it.tag == b1 }
                    if (c.isEmpty() || index == -1) {
                        c.add(a1)
                    } else {
                        c[index] = a1
                    }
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
                (loadingState as SpotlightViewState?)?.spotlightList?.clear()
            }
            ResultFailure -> {
                (loadingState as SpotlightViewState?)?.spotlightList?.clear()
                updateState(SpotlightUpdate(0))
            }
            is ResetSpotlight -> {
                (loadingState as SpotlightViewState?)?.spotlightList?.clear()
                updateState(SpotlightUpdate(2))
            }
        }
    }

    /**
     * When no state is loaded, this returns a new SpotlightViewState but never stores it, so
     * changes made to it are not kept.
     */
    fun currentState(): SpotlightViewState {
        return (loadingState as SpotlightViewState?) ?: SpotlightViewState()
    }
}
