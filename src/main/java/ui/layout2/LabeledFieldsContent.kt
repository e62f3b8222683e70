// helpersHashCode and reset() of ConstraintLayoutScope are internal to constraintlayout-compose
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.layout2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import ui.constraints.ConstraintLambda

/**
 * Constraint layout content: two bars anchored to the parent's top and bottom and two bars
 * constrained relative to them.
 */
class LabeledFieldsContent(
    val lineWeight: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val textContent: () -> Unit,
    val itemWidth: Dp,
    val invalidColor: Color,
    val itemHeight: Dp
) {
    /**
     * Each call saves the helper hash, resets the scope, rebuilds four refs with their
     * constraints, and then schedules textContent only if the hash changed.
     */
    @Composable
    operator fun invoke() {
        lineWeight.value = Unit
        // Saved before reset() so that the value left by this build can be compared with it at the
        // end.
        val helpersHashCode = scope.helpersHashCode
        // Comes after the hash is saved and before createRefs, so every ref and constraint below
        // is recorded after the reset.
        scope.reset()

        with(scope) {
            val (topBar, bottomBar, rightSide, leftSide) = createRefs()

            // This bar is one third of itemWidth wide (90.dp gives 30.dp) and full height. It is
            // centered horizontally and pinned to the parent's top.
            Box(
                modifier = Modifier
                    .width(itemWidth / 3).fillMaxHeight(1.0f)
                    .background(
                        color = invalidColor,
                        shape = RectangleShape,
                    )
                    .constrainAs(topBar, AnchorConstraint.TOP)
            )

            // Same size as the top bar, but pinned to the parent's bottom.
            Box(
                modifier = Modifier
                    .width(itemWidth / 3).fillMaxHeight(1.0f)
                    .background(
                        color = invalidColor,
                        shape = RectangleShape,
                    )
                    .constrainAs(bottomBar, AnchorConstraint.BOTTOM)
            )

            // Keyed on both bar refs, so a new ConstraintLambda is built only when either ref
            // changes. It differs from verticalRef only in its third argument.
            val horizontalRef = remember(topBar, bottomBar) {
                ConstraintLambda(topBar, bottomBar, 8)
            }

            // One fifth of itemHeight tall (50.dp gives 10.dp), with no explicit width.
            Box(
                modifier = Modifier
                    .height(itemHeight / 5)
                    .background(
                        color = invalidColor,
                        shape = RectangleShape,
                    )
                    .constrainAs(rightSide, horizontalRef)
            )

            val verticalRef = remember(topBar, bottomBar) {
                ConstraintLambda(topBar, bottomBar, 9)
            }

            Box(
                modifier = Modifier
                    .height(itemHeight / 5)
                    .background(
                        color = invalidColor,
                        shape = RectangleShape,
                    )
                    .constrainAs(leftSide, verticalRef)
            )
        }

        if (scope.helpersHashCode != helpersHashCode) {
            // Runs textContent after this composition is applied, and only when the helper hash
            // differs from the saved one.
            SideEffect(textContent)
        }
    }
}
