/*
 * Constraint block for one element between two vertical anchors. Mode 0 hangs it 26 below the
 * parent top, with its start on the first anchor and its width from ComposeHelpers.linkEndSpread.
 * Any other mode pins its bottom to the parent bottom and fills the width between the anchors.
 */
package ui.constraints

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import helpers.ComposeHelpers

class SpreadConstraint(
    private val firstRef: ConstraintLayoutBaseScope.VerticalAnchor,
    private val secondRef: ConstraintLayoutBaseScope.VerticalAnchor,
    private val mode: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        when (mode) {
            0 -> {
                p1.top.linkTo(p1.parent.top, 26.dp)
                p1.start.linkTo(firstRef)
                p1.width = ComposeHelpers.linkEndSpread(p1.end, secondRef, 0.0f, 6, "spread")
            }

            else -> {
                p1.bottom.linkTo(p1.parent.bottom)
                p1.linkTo(firstRef, secondRef)
                p1.width = Dimension.fillToConstraints
            }
        }
    }
}
