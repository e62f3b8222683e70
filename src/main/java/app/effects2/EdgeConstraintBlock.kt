/*
 * Provides ConstraintLayout placement blocks as reusable function objects; the companion holds two
 * shared instances that callers pass straight to constrainAs.
 */
package app.effects2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint blocks that place a reference relative to the parent.
 */
internal class EdgeConstraintBlock(
    private val variant: Int,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        // Variant 0 centers the reference on both axes; any other value pins it to the
        // bottom-start corner through bias 0 horizontally and 1 vertically, with a 2 dp start
        // margin.
        when (variant) {
            0 -> {
                scope.linkTo(start = parent.start, end = parent.end)
                scope.linkTo(top = parent.top, bottom = parent.bottom)
            }
            else -> {
                scope.linkTo(start = parent.start, end = parent.end, startMargin = 2.dp, bias = 0f)
                scope.linkTo(top = parent.top, bottom = parent.bottom, bias = 1f)
            }
        }
    }

    companion object {
        val centerInParent = EdgeConstraintBlock(0)
        val bottomStartInParent = EdgeConstraintBlock(1)
    }
}
