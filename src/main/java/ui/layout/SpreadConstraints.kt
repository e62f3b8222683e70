package ui.layout

import Y1.t_2
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Applies one of four constraint sets chosen by kind, and every branch ends with the same spread
 * setting.
 */
class SpreadConstraints(
    val startRef: ConstrainedLayoutReference,
    val endRef: ConstrainedLayoutReference,
    val topRef: ConstrainedLayoutReference,
    val kind: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // kind selects which set of constraints is applied
        when (kind) {
            0 -> {
                constrainScope.linkTo(
                    startRef.e,
                    endRef.e
                )
                constrainScope.linkTo(
                    startRef.f,
                    topRef.d
                )
                constrainScope.e(t_2("spread"))
            }
            // A zero horizontal bias with equal 10dp margins places the element at the start of
            // its span.
            1 -> {
                constrainScope.linkTo(
                    startRef.f,
                    startRef.e,
                    topRef.d,
                    endRef.e,
                    startMargin = 10.dp,
                    endMargin = 10.dp,
                    horizontalBias = 0f
                )
                constrainScope.e(t_2("spread"))
            }
            // Same shape as kind 1, but with different anchors taken from endRef and startRef.
            2 -> {
                constrainScope.linkTo(
                    endRef.f,
                    startRef.g,
                    topRef.d,
                    endRef.g,
                    startMargin = 10.dp,
                    endMargin = 10.dp,
                    horizontalBias = 0f
                )
                constrainScope.e(t_2("spread"))
            }
            else -> {
                // Only two links here have margins, 2dp here and 8dp on f.
                constrainScope.e.linkTo(
                    startRef.g,
                    2.dp
                )
                constrainScope.d.linkTo(
                    constrainScope.parent.d
                )
                constrainScope.f.linkTo(
                    endRef.d,
                    8.dp
                )
                constrainScope.g.linkTo(
                    topRef.e
                )
                constrainScope.e(t_2("spread"))
            }
        }
    }
}
