package app.ui.text

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class ConstraintBlock(
    @JvmField val mode: Int
) : (ConstrainScope) -> Unit {

    override fun invoke(
        p1: ConstrainScope
    )
    {
        // Any mode other than 0 takes the second branch.
        when (mode) {
            0 -> {
                val parent = p1.parent
                // Both links use zero margins and the default bias.
                p1.linkTo(parent.start, parent.end)
                p1.linkTo(parent.top, parent.bottom)
            }
            else -> {
                val parent = p1.parent
                // The 1.0f bias pulls the target to the far end of the parent link.
                p1.linkTo(parent.top, parent.bottom, bias = 1.0f)
                // The dimension is set between the vertical link and the start and end links.
                p1.width = Dimension.fillToConstraints
                p1.start.linkTo(parent.start)
                p1.end.linkTo(parent.end)
            }
        }
    }

    companion object {
        /** Links the target to all four sides of its parent. */
        @JvmField
        val CENTERED = ConstraintBlock(0)

        /** Vertical bias 1 between the parent's top and bottom, "spread" dimension, linked to start and end. */
        @JvmField
        val BOTTOM_SPREAD = ConstraintBlock(1)
    }
}
