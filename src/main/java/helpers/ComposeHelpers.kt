package helpers

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.VerticalAnchorable

/** Small merged helpers of the constraint blocks. */
object ComposeHelpers {

    /** Links the end [anchorable] to [target] and returns the dimension [dimension], as ConstraintDimensions does. */
    @JvmStatic
    fun linkEndSpread(
        anchorable: VerticalAnchorable,
        target: ConstraintLayoutBaseScope.VerticalAnchor,
        margin: Float,
        mask: Int,
        dimension: String
    ): Dimension = ConstraintDimensions.linkedDimension(anchorable, target, margin, mask, dimension)
}
