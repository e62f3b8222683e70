/*
 * Provides two ready-made constraint blocks for ScreenContentLambda, which remembers CONTENT and
 * DIVIDER and passes them to constrainAs. Index 0 links the element to the parent's start, end,
 * top and bottom with zero margins. Any other index links it to the parent's top and bottom, sets
 * its width to a "spread" dimension, and anchors its start and end to the parent's start and end.
 */
package app.ui.content2

import app.functions.Callback1
import constraint.ConstrainScope
import constraint.DimensionDescription
import constraint.HorizontalAnchor

class ConstraintLambda(val index: Int) : Callback1 {

    override fun invoke(scope: Any?): Any? {
        when (index) {
            0 -> {
                // Centers the content inside the parent
                val constrainScope = scope as ConstrainScope
                val parent = constrainScope.parent
                ConstrainScope.linkHorizontally(constrainScope, parent.start, parent.end, 0.0f, 0.0f, 0.0f, 124)
                ConstrainScope.linkVertically(constrainScope, parent.top, parent.bottom, 0.0f, 0.0f, 0.0f, 124)
                return Unit
            }

            else -> {
                // Pins the divider to the bottom and stretches it across the parent
                val constrainScope = scope as ConstrainScope
                val parent = constrainScope.parent
                ConstrainScope.linkVertically(constrainScope, parent.top, parent.bottom, 0.0f, 0.0f, 1.0f, 60)
                constrainScope.setWidth(DimensionDescription("spread"))
                HorizontalAnchor.linkTo(constrainScope.start, parent.start, 0.0f, 6)
                HorizontalAnchor.linkTo(constrainScope.end, parent.end, 0.0f, 6)
                return Unit
            }
        }
    }

    /**
     * These are shared singletons, so the value remembered in ScreenContentLambda is the same
     * object on every composition.
     */
    companion object {
        @JvmField
        val CONTENT = ConstraintLambda(0)

        @JvmField
        val DIVIDER = ConstraintLambda(1)
    }
}
