package app.ui

import android.content.ContextWrapper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.canvas.EventSender
import app.canvas.HorizontalOffsetFunction
import app.canvas.IndicatorStateFunction
import app.canvas.ItemSelectionDispatcher
import app.canvas.LayoutMeasurePolicy
import app.functions.NoArgAction
import app.canvas.SelectionOverlayDrawer
import app.canvas.SizeOrDefaultFunction
import app.flow.OverlayPointerHandler
import app.flow.StateProjection
import app.lambda.ActionLambda
import app.measure.HeightFitFunction
import app.spotlight.SpotlightViewState
import app.step.AnchorModel
import app.step.StepModel
import app.theme.CustomTheme

const val NO_FLAGS = 0

@Composable
fun StoryViewer() {

    // Walks the context wrappers up to the hosting activity
    var context = LocalContext.current
    // Stops at the first j.h or at a context that is not a ContextWrapper; in that case the cast
    // below yields null and checkNotNull throws IllegalStateException.
    while (context !is j.h && context is ContextWrapper) {
        context = context.baseContext
    }
    val activity = checkNotNull(context as? j.h)

    // Passing the activity as the owner scopes the view model to the activity, so other
    // composables using the same owner get the same instance.
    val viewModel = hiltViewModel<EventSender>(activity)

    val density = LocalDensity.current
    val screenHeight = with(density) {
        LocalConfiguration.current.screenHeightDp.toDp()
    }

    // Read once for the life of this composition, so later changes to spotlightState are not seen
    // here; a null state falls back to a default SpotlightViewState.
    val storyData = remember { viewModel.spotlightState ?: SpotlightViewState() }

    // Keyed on the list size so the indicator state is rebuilt when the number of items changes.
    val indicatorState = remember(storyData.spotlightList.size) {
        derivedStateOf(IndicatorStateFunction(storyData, 0))
    }

    val currentStep = remember {
        derivedStateOf(StateProjection(indicatorState, 3))
    }

    val totalIndicator = remember {
        derivedStateOf(IndicatorStateFunction(storyData, 1))
    }

    val highlightState = remember {
        derivedStateOf(StateProjection(indicatorState, 4))
    }

    val highlightSize = remember {
        derivedStateOf(StateProjection(currentStep, 5))
    }

    val isFullSize = remember {
        derivedStateOf(HeightFitFunction(screenHeight, storyData, highlightSize))
    }

    val padding = remember {
        derivedStateOf(StateProjection(currentStep, 6))
    }

    val horizontalPadding = remember {
        derivedStateOf(StateProjection(currentStep, 7))
    }

    val start = remember {
        derivedStateOf(StateProjection(currentStep, 8))
    }

    val end = remember {
        derivedStateOf(StateProjection(currentStep, 10))
    }

    // Reading currentStep here subscribes this composable to step changes; the shape state is
    // recreated only when the step's anchor differs.
    val tooltipShape = remember((currentStep.value as StepModel).anchor) {
        derivedStateOf(StateProjection(currentStep, 9))
    }

    val isFullOverlay = remember {
        derivedStateOf(StateProjection(currentStep, 11))
    }

    val isShown = remember { storyData.show }

    val overlayBounds = remember {
        derivedStateOf(StateProjection(highlightState, 12))
    }

    val highlightPadding = remember {
        derivedStateOf(SizeOrDefaultFunction(density, padding, overlayBounds, 0))
    }

    val layoutPosition = remember {
        derivedStateOf(HorizontalOffsetFunction(indicatorState, horizontalPadding, 0))
    }

    val linePosition = remember {
        derivedStateOf(ActionLambda(6, storyData, indicatorState))
    }

    val onSkip = remember {
        ItemSelectionDispatcher(viewModel, 0)
    }

    val onNext = remember {
        ItemSelectionDispatcher(viewModel, 1)
    }

    val onClick = remember {
        ItemSelectionDispatcher(viewModel, 2)
    }

    val backgroundColor = CustomTheme.colorScheme.background

    // The derived states above are created even when nothing is drawn; the overlay and tooltip
    // appear only with at least one item and show set.
    if (storyData.spotlightList.isNotEmpty() && isShown.value) {

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            val pointerHandler: PointerInputEventHandler = remember(viewModel) {
                OverlayPointerHandler(1, viewModel, highlightState)
            }
            val overlayDrawer = remember(backgroundColor) {
                SelectionOverlayDrawer(backgroundColor, highlightState, highlightPadding, isFullSize, isFullOverlay)
            }
            HighlightCanvas(
                Modifier.fillMaxSize().pointerInput(Unit, pointerHandler),
                overlayDrawer
            )

            // Recreated along with tooltipShape, that is whenever the anchor changes, since the
            // policy holds that state object.
            val measurePolicy = remember(tooltipShape) {
                LayoutMeasurePolicy(0, tooltipShape, highlightState)
            }
            // Values are read through Number so any numeric type from the derived states converts;
            // a non-numeric value throws ClassCastException.
            Layout(
                content = {
                    // Consumes taps so they do not reach the overlay underneath
                    val consumeClick = remember { NoArgAction(10) }
                    VerticalStackLayout(
                        currentStep.value as StepModel,
                        (start.value as Number).toInt(),
                        (end.value as Number).toInt(),
                        tooltipShape.value as AnchorModel,
                        Modifier
                            .clickable(onClick = consumeClick)
                            .padding(horizontal = horizontalPadding.value as Dp),
                        (layoutPosition.value as Number).toFloat(),
                        (totalIndicator.value as Number).toInt(),
                        (linePosition.value as Number).toInt(),
                        onSkip,
                        onNext,
                        onClick
                    )
                },
                modifier = Modifier,
                measurePolicy = measurePolicy
            )
        }
    }
}
