package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tutorial.CustomTutorial
import tutorial.SingleStepTutorial
import app.tutorial.TargetShape
import tutorial.Tutorial

@Composable
fun ShowTutorial(
    tutorialType: Tutorial,
    xOffset: Int,
    yOffset: Int,
    shapeType: TargetShape,
    modifier: Modifier,
    cornerRadius: Float,
    stepIndex: Int,
    stepCount: Int,
    onForwardClicked: () -> Unit,
    onBackwardClicked: () -> Unit,
    onSkipClicked: () -> Unit
) {
    val largeSpacing = remember<@Composable () -> Dp> { { 24.dp } }
    val mediumSpacing = remember<@Composable () -> Dp> { { 16.dp } }
    val smallSpacing = remember<@Composable () -> Dp> { { 8.dp } }
    // Custom tutorials draw their own content and ignore the offsets, shape, corner radius and
    // callbacks.
    when (tutorialType) {
        is CustomTutorial -> { (tutorialType.customContent)() }
        is SingleStepTutorial -> {
            val confirmText = tutorialType.confirmText
            val cancelText = tutorialType.cancelText
            val titlePrefixRes = tutorialType.titlePrefix
            val largeSpacer = largeSpacing()
            val mediumSpacer = mediumSpacing()
            val smallSpacer = smallSpacing()
            ShapePickerDialog.ShowShapePicker(
                overlayModifier = modifier,
                largeSpacer = largeSpacer,
                mediumSpacer = mediumSpacer,
                smallSpacer = smallSpacer,
                titlePrefixRes = titlePrefixRes,
                width = yOffset,
                height = xOffset,
                shape = shapeType,
                cornerRadius = cornerRadius,
                cancelText = cancelText,
                onCancelClick = onSkipClicked,
                confirmText = confirmText,
                onConfirmClick = onForwardClicked,
            )
        }
    }
}
