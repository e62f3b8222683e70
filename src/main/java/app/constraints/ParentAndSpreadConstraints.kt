/*
 * Reusable constraint blocks for ConstraintLayout: invoking an instance on a ConstrainScope links
 * that reference to the parent in one of three fixed layouts. The companion holds one shared
 * instance per kind, so callers pass PARENT, SPREAD_HORIZONTAL or SPREAD_VERTICAL rather than
 * building new lambdas.
 */
package app.constraints

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// kind selects which of the three constraint sets is applied
class ParentAndSpreadConstraints(private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        when (kind) {
            0 -> {
                // Centers on both axes and fills the parent's whole width and height.
                p1.run {
                    linkTo(top = parent.top, bottom = parent.bottom)
                    linkTo(start = parent.start, end = parent.end)
                    width = Dimension.matchParent
                    height = Dimension.matchParent
                }
            }
            1 -> {
                p1.run {
                    top.linkTo(parent.top, margin = 20.dp)
                    end.linkTo(parent.end, margin = 20.dp)
                    width = Dimension.fillToConstraints
                }
            }
            else -> {
                // Spans the width inside 20dp side margins and rests 134dp above the parent's
                // bottom, with no top link; in a 360dp-wide parent it is 320dp wide.
                p1.run {
                    start.linkTo(parent.start, margin = 20.dp)
                    end.linkTo(parent.end, margin = 20.dp)
                    bottom.linkTo(parent.bottom, margin = 134.dp)
                    width = Dimension.fillToConstraints
                }
            }
        }
    }

    companion object {
        @JvmField
        val PARENT: ParentAndSpreadConstraints = ParentAndSpreadConstraints(0)

        @JvmField
        val SPREAD_HORIZONTAL: ParentAndSpreadConstraints = ParentAndSpreadConstraints(1)

        @JvmField
        val SPREAD_VERTICAL: ParentAndSpreadConstraints = ParentAndSpreadConstraints(2)
    }
}
