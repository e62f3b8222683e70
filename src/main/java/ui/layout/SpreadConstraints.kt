/*
 * Builds a constraint lambda whose links depend on kind: 0, 1 and 2 each pick a fixed set of
 * references, and any other value falls to the last branch. Every branch sets the width to
 * fillToConstraints, so the view stretches between its horizontal links.
 */
package ui.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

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
                // Centers vertically between the tops of startRef and endRef, with no margins, and
                // spans horizontally from startRef.end to topRef.start.
                constrainScope.linkTo(
                    startRef.top,
                    endRef.top
                )
                constrainScope.linkTo(
                    startRef.end,
                    topRef.start
                )
                constrainScope.width = Dimension.fillToConstraints
            }
            1 -> {
                // Horizontal span is startRef.end to topRef.start with 10dp on each side.
                // horizontalBias 0f only matters if the content is narrower than the span.
                // Vertically the view centers between startRef.top and endRef.top.
                constrainScope.linkTo(
                    startRef.end,
                    startRef.top,
                    topRef.start,
                    endRef.top,
                    startMargin = 10.dp,
                    endMargin = 10.dp,
                    horizontalBias = 0f
                )
                constrainScope.width = Dimension.fillToConstraints
            }
            2 -> {
                // Like kind 1, but the span starts at endRef.end, and the view centers vertically
                // between the bottoms of startRef and endRef.
                constrainScope.linkTo(
                    endRef.end,
                    startRef.bottom,
                    topRef.start,
                    endRef.bottom,
                    startMargin = 10.dp,
                    endMargin = 10.dp,
                    horizontalBias = 0f
                )
                constrainScope.width = Dimension.fillToConstraints
            }
            else -> {
                // Only two links here have margins, 2dp here and 8dp on end.
                constrainScope.top.linkTo(
                    startRef.bottom,
                    2.dp
                )
                // This is the only branch that links to the parent. Negative kinds land here too.
                constrainScope.start.linkTo(
                    constrainScope.parent.start
                )
                constrainScope.end.linkTo(
                    endRef.start,
                    8.dp
                )
                constrainScope.bottom.linkTo(
                    topRef.top
                )
                constrainScope.width = Dimension.fillToConstraints
            }
        }
    }
}
