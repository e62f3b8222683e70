package helpers

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.VerticalAnchorable

/** Small merged helpers of the constraint blocks. */
object ComposeHelpers {

    /**
     * Links the end [anchorable] to [target] (bit 2 of [mask] set: no margin, as in the `$default` form of
     * linkTo) and returns the dimension [dimension] ("spread" = fill to constraints).
     */
    @JvmStatic
    fun linkEndSpread(
        anchorable: VerticalAnchorable,
        target: ConstraintLayoutBaseScope.VerticalAnchor,
        margin: Float,
        mask: Int,
        dimension: String
    ): Dimension {
        anchorable.linkTo(target, if (mask and 2 != 0) 0.dp else margin.dp)
        return when (dimension) {
            "spread" -> Dimension.fillToConstraints
            "wrap" -> Dimension.wrapContent
            "parent" -> Dimension.matchParent
            else -> throw IllegalArgumentException("Unknown dimension: $dimension")
        }
    }
}
