/*
 * Provides reusable constrainAs blocks as function objects, so a composable can store one shared
 * instance instead of building a new lambda on each pass.
 */
package agenda.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// Shared constrainAs blocks; kind selects which set of links is applied.
class ConstraintBlock(val kind: Int) : (ConstrainScope) -> Unit {

    /**
     * Kind 0 pins the top to the parent and fills the width between the parent edges. Every other
     * kind, not only 1, centres the item vertically and horizontally with a bias of 0.5.
     */
    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            0 -> {
                val parent = scope.parent
                scope.top.linkTo(parent.top)
                scope.linkTo(start = parent.start, end = parent.end)
                scope.width = Dimension.fillToConstraints
            }
            else -> {
                val parent = scope.parent
                scope.linkTo(start = parent.start, end = parent.end, bias = 0.5f)
                scope.linkTo(top = parent.top, bottom = parent.bottom)
            }
        }
    }

    companion object {

        @JvmField
        val ANCHORED = ConstraintBlock(0)

        @JvmField
        val CENTERED = ConstraintBlock(1)
    }
}
