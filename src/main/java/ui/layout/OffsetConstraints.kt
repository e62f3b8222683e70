package ui.layout

import Y1.t_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Two links to anchor, with offset as the bias on the second. In 0..1, 0.5 centers and 0 or 1 sits
 * at one end.
 */
class OffsetConstraints(
    val anchor: ConstrainedLayoutReference,
    val startRef: ConstrainedLayoutReference,
    val endRef: ConstrainedLayoutReference,
    val offset: Float,
    val tag: t_2
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.linkTo(
            anchor.g,
            startRef.g
        )
        constrainScope.linkTo(
            anchor.d,
            endRef.d,
            bias = offset
        )
        constrainScope.e(tag)
    }
}
