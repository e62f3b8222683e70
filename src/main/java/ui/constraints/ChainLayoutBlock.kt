/*
 * Function object that, invoked with a PlacementScope, has the Measurer2 held in layout place the
 * measurables in refs using the placeables mapped in states. The list and map are untyped, so
 * their contents must be Measurable and Placeable for the casts to hold.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.constraints

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.Measurer2

class ChainLayoutBlock(
    val layout: DesignInfoProvider,
    val refs: List<*>,
    val states: LinkedHashMap<*, *>,
    val mode: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // The argument is cast to a PlacementScope, so other types throw.
        @Suppress("UNCHECKED_CAST")
        with(layout as Measurer2) {
            (p1 as Placeable.PlacementScope).performLayout(
                refs as List<Measurable>,
                states as MutableMap<Measurable, Placeable>
            )
        }
        return Unit
    }

}
