/*
 * Routes nested scroll events between a child, a toolbar offset driven through an OffsetTracker,
 * and the sheet state held in CollapsingToolbarState. Before the child scrolls, positive deltas go
 * to the tracker, while negative deltas go to the sheet first and the capped rest goes to the
 * tracker. After the child scrolls, leftover positive deltas go to the sheet. After a fling,
 * positive velocity flings the sheet; otherwise, when scroll settings are given, the toolbar snaps
 * open or shut, or the sheet settles.
 */
package collapsing

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import app.scroll.OffsetTracker
import app.ui2.settleSheet

class EnterAlwaysNestedScrollConnection(
    private val collapsingState: CollapsingToolbarState,
    private val animationSpec: FlingBehavior,
    private val flingBehavior: ScrollSettings?
) : NestedScrollConnection {
    private val offsetConsumer = OffsetTracker(collapsingState.source)

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        val state = collapsingState.state
        var availableY = available.y

        if (availableY > 0f) {
            // Caps the delta at -toolbarOffset, so with toolbarOffset -30 a delta of 50 becomes
            // 30.
            if (availableY > -collapsingState.toolbarOffset()) availableY = -collapsingState.toolbarOffset().toFloat()
            offsetConsumer.scrollBy(availableY)
        } else {
            // The sheet takes what it can first, and only the rest can reach the tracker.
            val consumedSheet = state.dispatchRawDelta(availableY)

            availableY -= consumedSheet

            // Limits how far negative the tracker may go; a sheet offset of 20 with toolbarOffset
            // -10 gives a limit of -10.
            if (availableY < -state.currentOffset() - collapsingState.toolbarOffset()) {
                availableY = -state.currentOffset() - collapsingState.toolbarOffset().toFloat()
            }

            offsetConsumer.scrollBy(availableY)
            // Adds the sheet's share back so that the returned value covers both the sheet and the
            // tracker.
            availableY += consumedSheet
        }

        return Offset(0f, availableY)
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        val availableY = available.y
        return if (availableY > 0f) {
            val state = collapsingState.state
            // Only the positive delta the child left unused goes to the sheet; negative leftovers
            // are passed on unconsumed.
            val consumedSheet = state.dispatchRawDelta(availableY)
            Offset(0f, consumedSheet)
        } else {
            Offset(0f, 0f)
        }
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val state = collapsingState.state
        var availableY = available.y

        // What the sheet fling leaves over is subtracted at the end, so only the used velocity is
        // reported.
        if (availableY > 0f) availableY = state.animateTo(animationSpec, availableY)
        else if (flingBehavior != null) {
            val toolbarOffset = collapsingState.toolbarOffset()

            if (toolbarOffset != 0) {
                val collapsedFraction = when (collapsingState.strategy) {
                    ScrollStrategy.EnterAlways,
                    ScrollStrategy.EnterAlwaysCollapsed -> {
                        // With toolbarOffset -40 and minOffset 100, this gives 0.4, so
                        // the toolbar expands.
                        (-toolbarOffset / state.minOffset().toFloat()).coerceIn(0f, 1f)
                    }

                    // ExitUntilCollapsed always counts as fully collapsed, so the toolbar
                    // collapses, while any other strategy counts as 0 and expands.
                    ScrollStrategy.ExitUntilCollapsed -> 1f
                    else -> 0f
                }

                if (collapsedFraction <= 0.5f) collapsingState.expandToolbar(-1)
                else collapsingState.collapseToolbar(-1)
            } else {
                // With the toolbar already at 0, only the sheet is left to settle.
                settleSheet(state, flingBehavior)
            }
        }

        // On the non-positive path availableY is unchanged, so that velocity is reported as not
        // consumed.
        return Velocity(0f, available.y - availableY)
    }
}
