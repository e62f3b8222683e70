/*
 * Constraint block that stretches a reference across the parent between equal side margins and
 * places it just above anchor; kind 0 uses wider spacing than every other kind.
 */
package app.constraints

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SpreadConstraints(private val anchor: ConstrainedLayoutReference, private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        when (kind) {
            0 -> {
                p1.run {
                    start.linkTo(parent.start, margin = 40.dp)
                    end.linkTo(parent.end, margin = 40.dp)
                    bottom.linkTo(anchor.top, margin = 44.dp)
                    // fillToConstraints sizes the width to the gap between the margin links, e.g.
                    // a 360dp parent leaves 280dp here and 320dp in the other branch.
                    width = Dimension.fillToConstraints
                }
            }
            else -> {
                p1.run {
                    start.linkTo(parent.start, margin = 20.dp)
                    end.linkTo(parent.end, margin = 20.dp)
                    bottom.linkTo(anchor.top, margin = 24.dp)
                    width = Dimension.fillToConstraints
                }
            }
        }
    }
}
