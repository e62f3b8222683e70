/*
 * Supplies reusable ConstraintLayout constraint blocks, each chosen by an index fixed at
 * construction. The private constructor limits use to the three companion instances. Indices 0 and
 * 1 apply the same centring to the parent on both axes, and any other index pins the bottom edge
 * and fills the width.
 */
package app.tallezo.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class ConstraintChainLambda private constructor(private val index: Int) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(receiver: ConstrainScope) {
        when (index) {
            0 -> {
                receiver.linkTo(top = receiver.parent.top, bottom = receiver.parent.bottom)
                receiver.linkTo(start = receiver.parent.start, end = receiver.parent.end)
            }
            1 -> {
                receiver.linkTo(top = receiver.parent.top, bottom = receiver.parent.bottom)
                receiver.linkTo(start = receiver.parent.start, end = receiver.parent.end)
            }
            else -> {
                receiver.bottom.linkTo(receiver.parent.bottom)
                receiver.linkTo(start = receiver.parent.start, end = receiver.parent.end)
                // fillToConstraints makes the width span the start-to-end links instead of
                // wrapping content.
                receiver.width = Dimension.fillToConstraints
            }
        }
    }

    companion object {
        // Row of items: centered in the parent
        val startChainConstraint = ConstraintChainLambda(0)
        // Item label: centered in the parent
        val endChainConstraint = ConstraintChainLambda(1)
        // Selection indicator: at the bottom, stretched between start and end
        val spreadChainConstraint = ConstraintChainLambda(2)
    }
}
