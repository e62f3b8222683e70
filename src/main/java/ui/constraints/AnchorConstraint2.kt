/*
 * Builds ConstraintLayout constraint blocks that place one element below a reference element, or
 * above it in the default case, and horizontally between two vertical anchors. An integer mode
 * picks the vertical gap and the width rule. An instance is handed to constrainAs as the element's
 * ConstrainScope lambda, so invoke is that element's constraint body.
 */
package ui.constraints

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import helpers.ComposeHelpers

class AnchorConstraint2 : (ConstrainScope) -> Unit {
    private val anchorRef: ConstrainedLayoutReference
    private val firstRef: ConstraintLayoutBaseScope.VerticalAnchor
    private val secondRef: ConstraintLayoutBaseScope.VerticalAnchor
    private val mode: Int

    /**
     * The two constructors store the same three references and differ only in parameter order.
     * Because the reference and anchor types sit in different positions, the signatures stay
     * distinct, so callers may pass the reference first or the two anchors first.
     */
    constructor(
        anchorRef: ConstrainedLayoutReference,
        firstRef: ConstraintLayoutBaseScope.VerticalAnchor,
        secondRef: ConstraintLayoutBaseScope.VerticalAnchor,
        mode: Int
    ) {
        this.mode = mode
        this.anchorRef = anchorRef
        this.firstRef = firstRef
        this.secondRef = secondRef
    }

    constructor(
        firstRef: ConstraintLayoutBaseScope.VerticalAnchor,
        secondRef: ConstraintLayoutBaseScope.VerticalAnchor,
        anchorRef: ConstrainedLayoutReference,
        mode: Int
    ) {
        this.mode = mode
        this.firstRef = firstRef
        this.secondRef = secondRef
        this.anchorRef = anchorRef
    }

    override fun invoke(scope: ConstrainScope) {
        // Modes 0 and 1 pin only the start and let ComposeHelpers.linkEndSpread produce the width
        // toward secondRef; they differ only in the top gap, 16 against 10. Modes 2 to 5 center
        // between the anchors with linkTo. Mode 2 keeps the default width, mode 3 fills to
        // constraints at an 18 gap, and modes 4 and 5 fill at a 14 gap. Any other value, such as 6
        // or -1, takes the else branch.
        when (mode) {
            0 -> {
                scope.top.linkTo(anchorRef.bottom, 16.dp)
                scope.start.linkTo(firstRef)
                scope.width = ComposeHelpers.linkEndSpread(scope.end, secondRef, 0.0f, 6, "spread")
            }

            1 -> {
                scope.top.linkTo(anchorRef.bottom, 10.dp)
                scope.start.linkTo(firstRef)
                scope.width = ComposeHelpers.linkEndSpread(scope.end, secondRef, 0.0f, 6, "spread")
            }

            2 -> {
                scope.top.linkTo(anchorRef.bottom, 18.dp)
                scope.linkTo(firstRef, secondRef)
            }

            3 -> {
                scope.linkTo(firstRef, secondRef)
                scope.top.linkTo(anchorRef.bottom, 18.dp)
                scope.width = Dimension.fillToConstraints
            }

            4 -> {
                scope.linkTo(firstRef, secondRef)
                scope.top.linkTo(anchorRef.bottom, 14.dp)
                scope.width = Dimension.fillToConstraints
            }

            5 -> {
                scope.linkTo(firstRef, secondRef)
                scope.top.linkTo(anchorRef.bottom, 14.dp)
                scope.width = Dimension.fillToConstraints
            }

            else -> {
                // Unlike the other modes, the default links scope.bottom to anchorRef.top.
                scope.bottom.linkTo(anchorRef.top, 16.dp)
                scope.linkTo(firstRef, secondRef)
                scope.width = Dimension.fillToConstraints
            }
        }
    }
}
