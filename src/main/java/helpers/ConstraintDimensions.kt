package helpers

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.VerticalAnchorable

/** The merged form of `anchorable.linkTo(target, margin)` followed by a dimension named [dimension]. */
object ConstraintDimensions {

    /**
     * Links [anchorable] to [target] (bit 2 of [mask] set: no margin; bit 4 set: no gone margin, as in
     * the `$default` form of linkTo) and returns the dimension [dimension] ("spread" = fill to constraints).
     */
    @JvmStatic
    fun linkedDimension(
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
