/*
 * Serves as an offset or graphics-layer block that reads its state on every call, so a change in
 * the state only affects drawing or placement and does not recompose. The kind chooses how the
 * float maps to alpha.
 */
package app.agenda.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import kotlin.math.abs

// Kind 0 turns a Dp state into a horizontal offset; every other kind sets the layer's alpha
// from a float state.
class GraphicsLayerUpdater(private val source: State<*>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            // The Dp value is converted to whole pixels with the current density, for example
            // 10.dp at density 2.0 gives 20 px.
            return IntOffset(with(p1 as Density) { (source.value as Dp).roundToPx() }, 0)
        } else {
            val fArg = (source.value as Number).toFloat()
            val h = p1 as GraphicsLayerScope
            when (kind) {
                1, 2, 3, 7, 8, 9 -> {
                    h.alpha = fArg
                }
                4, 10 -> {
                    // Full opacity at 0, fading as the value moves away from 0 in either
                    // direction, for example -0.25 gives 0.75.
                    h.alpha = 1 - abs(fArg)
                }
                5, 11 -> {
                    // Only negative values show, for example -0.4 gives 0.4 and any positive value
                    // gives 0.
                    h.alpha = if (fArg < 0) abs(fArg) else 0f
                }
                else -> {
                    // This is the mirror of the previous branch: only positive values show.
                    h.alpha = if (fArg > 0) fArg else 0f
                }
            }
        }
        return Unit
    }

}
