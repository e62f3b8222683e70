package ui.constraints

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import helpers.ConstraintDimensions

/** Constraint blocks for `constrainAs` placed between two references, picked by [caseIndex]. */
class PairConstraintBlock(
    private val startRefs: ConstrainedLayoutReference,
    private val endRefs: ConstrainedLayoutReference,
    private val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val caseIndex: Int
) : (Any) -> Unit {
    /**
     * The receiver must be a ConstrainScope, or the cast throws ClassCastException.
     */
    override fun invoke(receiver: Any): Unit = with(receiver as ConstrainScope) {
        when (caseIndex) {
            // Cases 0 and 1 differ only in where anchor goes: into the linked dimension in case 0,
            // and beside start in case 1.
            0 -> {
                top.linkTo(startRefs.bottom)
                bottom.linkTo(endRefs.top)
                start.linkTo(parent.start)
                width = ConstraintDimensions.linkedDimension(end, anchor, 0f, 6, "spread")
                height = Dimension.fillToConstraints
            }
            1 -> {
                top.linkTo(startRefs.bottom)
                bottom.linkTo(endRefs.top)
                start.linkTo(anchor)
                width = ConstraintDimensions.linkedDimension(end, parent.end, 0f, 6, "spread")
                height = Dimension.fillToConstraints
            }
            else -> {
                // Any other caseIndex lands here, where startRefs.bottom and endRefs.top swap the
                // sides they had in cases 0 and 1.
                height = Dimension.fillToConstraints
                width = Dimension.ratio("1:1")
                bottom.linkTo(startRefs.bottom)
                top.linkTo(endRefs.top)
                end.linkTo(anchor)
            }
        }
    }
}
