/*
 * Tutorial variant that draws caller-supplied composable content, with no overlay, indicator,
 * confirm action or target action.
 */
package tutorial

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * Title and content are zero because customContent draws the body; onClickedOutside is passed on
 * as the base onBackgroundClicked, so both refer to one lambda.
 */
data class CustomTutorial(
    override val backgroundAlpha: Float = 0.8f,
    override val onClickedOutside: () -> Unit = {},
    override val onSkipClicked: () -> Unit = {},
    val customContent: @Composable () -> Unit = {}
) : Tutorial(
    title = 0,
    content = 0,
    targetShape = RectangleShape,
    tooltipShape = NoAnchor,
    tooltipHorizontalSpacing = 0.dp,
    showIndicator = false,
    overlayEnabled = false,
    onConfirmClicked = null,
    onSkipClicked = onSkipClicked,
    onTargetClicked = null,
    onBackgroundClicked = onClickedOutside
)
