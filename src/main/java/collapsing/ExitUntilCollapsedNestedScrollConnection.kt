/*
 * Lets the sheet state in CollapsingToolbarState take negative scroll deltas and flings before the
 * child does, and positive ones only after the child has used what it can. Flings run through the
 * given FlingBehavior. A remaining non-positive fling settles the sheet when scroll settings are
 * given and toolbarOffset is at most the sheet's maxOffset. Each callback reports only the delta
 * or velocity actually consumed.
 */
package collapsing

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import app.ui2.settleSheet

class ExitUntilCollapsedNestedScrollConnection(
    private val collapsingState: CollapsingToolbarState,
    private val animationSpec: FlingBehavior,
    private val flingBehavior: ScrollSettings?
) : NestedScrollConnection {

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        val availableY = available.y
        var consumedY = 0f

        if (availableY < 0f) {
            val state = collapsingState.state
            // Negative deltas reach the sheet before the child sees them.
            consumedY = state.dispatchRawDelta(availableY)
        }

        return Offset(0f, consumedY)
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        val availableY = available.y
        val consumedY = if (availableY > 0f) {
            val state = collapsingState.state
            // Positive leftovers the child did not use go to the sheet.
            state.dispatchRawDelta(availableY)
        } else {
            0f
        }

        return Offset(0f, consumedY)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        var availableY = available.y

        if (availableY < 0f) {
            val state = collapsingState.state
            availableY = state.animateTo(animationSpec, availableY)
        }

        // A velocity of -800 with -300 left over by the fling reports -500 as consumed.
        return Velocity(0f, available.y - availableY)
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val state = collapsingState.state
        var availableY = available.y

        if (availableY > 0f) availableY = state.animateTo(animationSpec, availableY)
        else if (flingBehavior != null && collapsingState.toolbarOffset() <= state.maxOffset()) {
            settleSheet(state, flingBehavior)
        }

        return Velocity(0f, available.y - availableY)
    }
}
