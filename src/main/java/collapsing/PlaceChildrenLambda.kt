/*
 * Places measured children for a collapsing layout, using the collapse fraction from holder.state
 * and the marker stored at each child's index. ScopeOwner children shift up by half of the
 * collapsible height still open, and all other children sit at the origin.
 */
package collapsing

import java.util.ArrayList
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

class PlaceChildrenLambda(
    private val holder: StyleBase,
    private val placeables: ArrayList<Placeable>,
    private val markers: ArrayList<Any>,
    width: Int,
    height: Int,
    context: MeasureScope,
    private val maxHeight: Int,
    private val minHeight: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val collapsedFraction = holder.state.collapsedFraction()

        placeables.forEachIndexed { index, placeable ->
            when (markers[index]) {
                is ScopeOwner -> {
                    // maxHeight 300, minHeight 100 and fraction 0.25 give an offset of 150, so the
                    // child is placed at y -75.
                    val offset = (1 - collapsedFraction) * (maxHeight - minHeight)
                    with(scope) { placeable.place(0, -(offset * 0.5f).roundToInt()) }
                }

                else -> with(scope) { placeable.place(0, 0) }
            }
        }
    }
}
