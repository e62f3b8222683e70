/*
 * Describes one overlay step with title, content, button texts and callbacks, mapped onto the base
 * tutorial fields. The cancel callback becomes the base skip action and the confirm callback the
 * base confirm action. overlayEnabled is always true, and onClickedOutside doubles as the base
 * background-click handler.
 */
package tutorial

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Defaults give a rectangle target, a downward tooltip arrow, 16 dp tooltip spacing, no indicator
 * and 0.8 background alpha; titlePrefix, cancelText and confirmText live only on this class and
 * are not passed to the base.
 */
data class SingleStepTutorial(
    override val content: Int,
    override val title: Int,
    override val targetShape: Shape = RectangleShape,
    override val tooltipShape: TooltipShape = TooltipArrowDown,
    override val tooltipHorizontalSpacing: Dp = 16.dp,
    override val showIndicator: Boolean = false,
    override val backgroundAlpha: Float = 0.8f,
    val titlePrefix: Int? = null,
    val cancelText: Int,
    val confirmText: Int,
    val onCancelClicked: () -> Unit,
    val onConfirmAction: () -> Unit,
    override val onClickedOutside: () -> Unit,
    override val onTargetClicked: () -> Unit
) : Tutorial(
    title = title,
    content = content,
    targetShape = targetShape,
    tooltipShape = tooltipShape,
    tooltipHorizontalSpacing = tooltipHorizontalSpacing,
    showIndicator = showIndicator,
    overlayEnabled = true,
    onConfirmClicked = onConfirmAction,
    onSkipClicked = onCancelClicked,
    onTargetClicked = onTargetClicked,
    onBackgroundClicked = onClickedOutside
) {
    /** The step with its texts and callbacks alone (the agenda's spotlight), the rest as default. */
    constructor(
        content: Int,
        title: Int,
        cancelText: Int,
        confirmText: Int,
        onCancelClicked: () -> Unit,
        onConfirmAction: () -> Unit,
        onClickedOutside: () -> Unit,
        onTargetClicked: () -> Unit
    ) : this(
        content = content,
        title = title,
        cancelText = cancelText,
        confirmText = confirmText,
        onCancelClicked = onCancelClicked,
        onConfirmAction = onConfirmAction,
        onClickedOutside = onClickedOutside,
        onTargetClicked = onTargetClicked,
        targetShape = RectangleShape
    )
}
