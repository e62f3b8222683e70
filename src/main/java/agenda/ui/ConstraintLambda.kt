package agenda.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Centers a reference in its parent, with [value] as the horizontal bias.
 */
class ConstraintLambda(
    val value: Float
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        val parent = p1.parent
        // Only this horizontal call receives value; the vertical call below passes 0 instead.
        p1.linkTo(start = parent.start, end = parent.end, bias = value)
        p1.linkTo(top = parent.top, bottom = parent.bottom)
    }
}
