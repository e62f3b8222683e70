/*
 * Turns a fling state's pixel offset into dp with the given density, as a function that can be
 * called again for fresh values.
 */
package calculations

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import ui.fling.FlingState

/** [FlingState.derivedOffset]'s calculation: the current offset in dp. */
class DensityOffsetCalculation(
    @JvmField val kind: Int,
    @JvmField val density: Density,
    @JvmField val state: FlingState
) : () -> Dp {
    /**
     * The state is read on every call, so each result reflects the offset at that moment.
     */
    override fun invoke(): Dp = with(density) { state.offsetState.value.toDp() }
}
