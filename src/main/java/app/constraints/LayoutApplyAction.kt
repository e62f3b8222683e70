/*
 * Placement block for a custom layout: within the PlacementScope it has the Measurer run
 * performLayout over the measurables and the Placeables already measured for them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.constraints

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2 as Measurer

/**
 * options maps each Measurable to its Placeable; as a LinkedHashMap it iterates in insertion
 * order.
 */
internal class LayoutApplyAction(private val layout: Measurer, private val references: List<Measurable>, private val options: LinkedHashMap<Measurable, Placeable>, private val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
        when (kind) {
            0 -> {
                with(layout) { p1.performLayout(references, options) }
            }
            else -> {
                with(layout) { p1.performLayout(references, options) }
            }
        }
    }
}
