/*
 * Shows a spotlight tutorial over the screen, driven by a view model that is shared across the
 * hosting activity. The composable reads that model's state once, then builds a chain of derived
 * states from it: the current spotlight, the tutorial step, sizes, shape, paddings and offsets. It
 * builds each one from a function object that takes an earlier state and an integer argument. When
 * there are spotlights and the show flag is true, it draws a full-screen highlight canvas that
 * also handles pointer input. Over that it lays out one tooltip whose next, previous and skip
 * actions dispatch back to the view model.
 */
package app.ui

import android.content.ContextWrapper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.canvas.EventSender
import app.canvas.IndicatorStateFunction
import app.canvas.ItemSelectionDispatcher
import app.canvas.LayoutMeasurePolicy
import app.canvas.SelectionOverlayDrawer
import app.canvas.SizeOrDefaultFunction
import app.flow.OverlayPointerHandler
import app.flow.StateProjection
import app.measure.HeightFitFunction
import app.theme.appColors
import tutorial.SpotlightData
import tutorial.TooltipShape
import tutorial.Tutorial

const val NO_FLAGS = 0

@Composable
fun StoryViewer() {

    // Walks the context wrappers up to the hosting activity
    var context = LocalContext.current
    // Stops at the first ComponentActivity or at a context that is not a ContextWrapper; in that
    // case the cast below yields null and checkNotNull throws IllegalStateException.
    while (context !is androidx.activity.ComponentActivity && context is ContextWrapper) {
        context = context.baseContext
    }
    val activity = checkNotNull(context as? androidx.activity.ComponentActivity)

    // Passing the activity as owner scopes the view model to the activity, so every StoryViewer in
    // it gets the same instance.
    val viewModel = hiltViewModel<EventSender>(activity)

    val density = LocalDensity.current
    // In pixels, as the targets' bounds are.
    val screenHeight = with(density) {
        LocalConfiguration.current.screenHeightDp.dp.toPx()
    }

    // Remembered without keys, so the same state object is kept for as long as this composable
    // stays in composition.
    val storyData = remember { viewModel.currentState() }

    // Keyed on the list size, so this state is rebuilt when the spotlight count changes; the other
    // derived states are built once and keep the states they captured.
    val indicatorState = remember(storyData.spotlightList.size) {
        derivedStateOf(SizeOrDefaultFunction(storyData, 0))
    }

    val currentStep = remember {
        derivedStateOf(StateProjection(indicatorState, 3))
    }

    val totalIndicator = remember {
        derivedStateOf(SizeOrDefaultFunction(storyData, 1))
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

    // Reading currentStep.value here subscribes this composition to the step. The state is rebuilt
    // when the step's tooltip shape changes, which in turn rebuilds the measure policy keyed on it
    // below.
    val tooltipShape = remember((currentStep.value as Tutorial).tooltipShape) {
        derivedStateOf(StateProjection(currentStep, 9))
    }

    val isFullOverlay = remember {
        derivedStateOf(StateProjection(currentStep, 11))
    }

    val isShown = remember { storyData.show }

    val overlayBounds = remember {
        derivedStateOf(StateProjection(highlightState, 12))
    }

    // The target shape's corner radius at the target's size.
    val highlightPadding = remember {
        derivedStateOf {
            // The outline is always built left-to-right. Only a rounded outline yields a radius: a
            // RoundedCornerShape(8.dp) at density 2 gives 16 px. Rectangles and generic outlines
            // give CornerRadius.Zero.
            val outline = (padding.value as Shape).createOutline(overlayBounds.value as Size, LayoutDirection.Ltr, density)
            (outline as? Outline.Rounded)?.roundRect?.topLeftCornerRadius ?: CornerRadius.Zero
        }
    }

    val layoutPosition = remember {
        derivedStateOf(IndicatorStateFunction(indicatorState, horizontalPadding, 0))
    }

    // The current step's place among all the steps; -1 when it is none of them.
    val linePosition = remember {
        // Spotlights are matched by tag, so if two share a tag the first one wins.
        derivedStateOf { storyData.completeSpotlightList.indexOfFirst { it.tag == (indicatorState.value as SpotlightData).tag } }
    }

    // The three dispatchers differ only in their integer argument, and each is remembered once so
    // the callbacks passed down keep the same instance.
    val onNext = remember {
        ItemSelectionDispatcher(viewModel, 0)
    }

    val onPrevious = remember {
        ItemSelectionDispatcher(viewModel, 1)
    }

    val onSkip = remember {
        ItemSelectionDispatcher(viewModel, 2)
    }

    val backgroundColor = appColors().background

    // An empty spotlight list or a false show flag renders nothing at all.
    if (storyData.spotlightList.isNotEmpty() && isShown.value) {

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            val pointerHandler = remember(viewModel) {
                OverlayPointerHandler(1, viewModel, highlightState)
            }
            // The color's packed ULong bits are passed on as a Long. The highlight state is cast
            // unchecked, so a value of the wrong type fails only when the drawer reads it.
            val overlayDrawer = remember(backgroundColor) {
                @Suppress("UNCHECKED_CAST")
                SelectionOverlayDrawer(
                    backgroundColor.value.toLong(), highlightState as State<Rect?>, highlightPadding, isFullSize,
                    isFullOverlay as State<Boolean>
                )
            }
            // Keyed on Unit, the pointer block starts once and keeps using the handler captured at
            // that time.
            HighlightCanvas(
                Modifier.fillMaxSize().pointerInput(Unit) { pointerHandler(this) },
                overlayDrawer
            )

            val measurePolicy = remember(tooltipShape) {
                LayoutMeasurePolicy(0, tooltipShape, highlightState)
            }
            // The tooltip is the only child, and its placement is left to the measure policy,
            // which reads tooltipShape and highlightState. The casts below throw if a derived
            // value has another type, e.g. start not being a Number.
            Layout(
                content = {
                    // Consumes taps so they do not reach the overlay underneath
                    val consumeClick: NoArgAction = remember { {} }
                    ShowTutorial(
                        currentStep.value as Tutorial,
                        (start.value as Number).toInt(),
                        (end.value as Number).toInt(),
                        tooltipShape.value as TooltipShape,
                        Modifier
                            .clickable(onClick = consumeClick)
                            .padding(horizontal = horizontalPadding.value as Dp),
                        (layoutPosition.value as Number).toFloat(),
                        (linePosition.value as Number).toInt(),
                        (totalIndicator.value as Number).toInt(),
                        { onNext.invoke() },
                        { onPrevious.invoke() },
                        { onSkip.invoke() }
                    )
                },
                modifier = Modifier,
                measurePolicy = measurePolicy
            )
        }
    }
}
