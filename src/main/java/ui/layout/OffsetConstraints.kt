/*
 * Builds a constraint lambda that centers a view vertically between anchor.bottom and
 * startRef.bottom and places it horizontally between anchor.start and endRef.start, then sets its
 * width to tag.
 */
package ui.layout

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class OffsetConstraints(
    val anchor: ConstrainedLayoutReference,
    val startRef: ConstrainedLayoutReference,
    val endRef: ConstrainedLayoutReference,
    val offset: Float,
    val tag: Dimension
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.linkTo(
            anchor.bottom,
            startRef.bottom
        )
        // The bias positions the view along this span: 0f sits at anchor.start, 1f at
        // endRef.start, and 0.5f centers it.
        constrainScope.linkTo(
            anchor.start,
            endRef.start,
            bias = offset
        )
        constrainScope.width = tag
    }
}
