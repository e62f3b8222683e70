/*
 * Constraint lambda that centers a composable horizontally in its parent and pins its top or
 * bottom edge to the parent's matching edge. TOP and BOTTOM are shared instances.
 */
package ui.layout2

import androidx.constraintlayout.compose.ConstrainScope

class AnchorConstraint(
    private val anchorEndIsTop: Int,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Only 0 pins to the top; any other value, not just 1, pins to the bottom.
        when (anchorEndIsTop) {
            0 -> {
                scope.linkTo(
                    start = scope.parent.start,
                    end = scope.parent.end
                )
                scope.top.linkTo(scope.parent.top)
            }
            else -> {
                scope.linkTo(
                    start = scope.parent.start,
                    end = scope.parent.end
                )
                scope.bottom.linkTo(scope.parent.bottom)
            }
        }
    }

    companion object {
        val TOP: AnchorConstraint = AnchorConstraint(0)
        val BOTTOM: AnchorConstraint = AnchorConstraint(1)
    }
}
