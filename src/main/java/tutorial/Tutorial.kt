/*
 * Sealed base for tutorial steps that fixes the overlay flag and click callbacks at construction,
 * while subclasses supply background alpha and an outside-click handler.
 */
package tutorial

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

sealed class Tutorial(
    val overlayEnabled: Boolean,
    open val title: Int,
    open val content: Int,
    open val targetShape: Shape,
    open val tooltipShape: TooltipShape,
    open val tooltipHorizontalSpacing: Dp,
    open val showIndicator: Boolean,
    val onConfirmClicked: (() -> Unit)?,
    open val onSkipClicked: () -> Unit,
    open val onTargetClicked: (() -> Unit)?,
    val onBackgroundClicked: () -> Unit
) {
    abstract val backgroundAlpha: Float
    abstract val onClickedOutside: () -> Unit
}
