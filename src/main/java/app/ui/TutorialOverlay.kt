/*
 * Renders one tutorial step: a CustomTutorial just runs its own composable content, while a
 * SingleStepTutorial is drawn through ShowShapePicker with fixed spacing values, the caller's
 * offsets, shape and corner radius, and the step's texts and click callbacks. Navigation state
 * stays with the caller, which passes stepIndex and the forward, backward and skip callbacks.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import tutorial.CustomTutorial
import tutorial.SingleStepTutorial
import tutorial.TooltipShape
import tutorial.Tutorial

@Composable
fun ShowTutorial(
    tutorialType: Tutorial,
    xOffset: Int,
    yOffset: Int,
    shapeType: TooltipShape,
    modifier: Modifier,
    cornerRadius: Float,
    stepIndex: Int,
    stepCount: Int,
    onForwardClicked: () -> Unit,
    onBackwardClicked: () -> Unit,
    onSkipClicked: () -> Unit
) {
    // Each spacing is a remembered composable lambda, kept across recompositions and called below.
    val largeSpacing = remember<@Composable () -> Dp> { { 24.dp } }
    val mediumSpacing = remember<@Composable () -> Dp> { { 16.dp } }
    val smallSpacing = remember<@Composable () -> Dp> { { 8.dp } }
    // Only these two subtypes draw anything; any other Tutorial value leaves this slot empty.
    when (tutorialType) {
        is CustomTutorial -> { (tutorialType.customContent)() }
        is SingleStepTutorial -> {
            // A stepIndex of 0 sends null as previousRes, so no previous button shows; from 1 on
            // it sends R.string.tutorial_previous.
            val confirmText = tutorialType.confirmText
            val cancelText = tutorialType.cancelText
            val titlePrefixRes = tutorialType.titlePrefix
            // Calling the lambdas yields 24.dp, 16.dp and 8.dp, whose values 24f, 16f and 8f go to
            // ShowShapePicker.
            val largeSpacer = largeSpacing()
            val mediumSpacer = mediumSpacing()
            val smallSpacer = smallSpacing()
            // The tooltip's corner, arrow height and arrow width (in dp), its title and content, and
            // its buttons: the step's cancel (skip) and confirm (next), and previous past the first step.
            ShowShapePicker(
                modifier = modifier,
                startScale = largeSpacer.value,
                endScale = mediumSpacer.value,
                startAlpha = smallSpacer.value,
                integer = titlePrefixRes,
                labelRes = yOffset,
                titleRes = xOffset,
                shapeType = shapeType,
                endAlpha = cornerRadius,
                iconRes = cancelText,
                cancelClicked = onSkipClicked,
                contentRes = confirmText,
                confirmClicked = onForwardClicked,
                previousRes = if (stepIndex > 0) R.string.tutorial_previous else null,
                previousClicked = onBackwardClicked,
            )
        }
    }
}
