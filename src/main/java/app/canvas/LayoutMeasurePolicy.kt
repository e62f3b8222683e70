package app.canvas

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import tutorial.TooltipArrowDown
import tutorial.TooltipShape

/**
 * The measure policy is picked by mode. Mode 0 places one child beside anchor bounds (the spotlight's
 * tooltip beside its target); the other modes were copies of Compose's own policies
 * (LayoutMeasurePolicyLibraryModes.kt).
 */
class LayoutMeasurePolicy(
    val mode: Int,
    val capturedA: Any?,
    val capturedB: Any?,
) : MeasurePolicy {

    override fun MeasureScope.measure(list: List<Measurable>, l: Constraints): MeasureResult {
        val measureContext = this
        return when (mode) {
            0 -> {
                val xPx: State<*> = capturedB as State<*>
                val firstPlaceable: Measurable? = list.firstOrNull()
                var yPosition: Int? = null
                // With no children nothing is placed.
                val x: Placeable? = if (firstPlaceable == null) null else firstPlaceable.measure(l)
                val stateValue: TooltipShape = (capturedA as State<*>).value as TooltipShape
                // Placed above the anchor bounds for an arrow pointing down, below them otherwise.
                if (stateValue is TooltipArrowDown) {
                    val value: Rect? = xPx.value as Rect?
                    if (value != null) {
                        // Anchor top 100 and child height 30 give y = (100 - 24) - 30 = 46.
                        yPosition = (value.top - 24).toInt() - (x?.height ?: 0)
                    }
                } else {
                    val value: Rect? = xPx.value as Rect?
                    if (value != null) {
                        // Anchor bottom 100 gives y = 124. Null bounds leave y null.
                        yPosition = (value.bottom + 24).toInt()
                    }
                }
                // The layout takes the whole area, so the child placed anywhere in it takes its own
                // taps; it sits at its start, at y (0 while the bounds are not known).
                measureContext.layout(l.maxWidth, l.maxHeight) { x?.place(0, yPosition ?: 0) }
            }
            else -> error("no measure policy for mode $mode")
        }
    }

}
