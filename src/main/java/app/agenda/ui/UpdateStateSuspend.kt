/*
 * Replaces a SwipeAnchorState's anchors, resistance, thresholds and velocity threshold in one
 * pass, then passes the old and new anchor maps to onAnchorsChanged.
 */
package app.agenda.ui

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.agenda.ui.gestures.ThresholdCalculator

suspend fun UpdateStateSuspend(
    item: SwipeAnchorState, element: Map<Any?, Any?>,
    key: SwipeResistance, initialException: Density,
    mapper: (Any?, Any?) -> Any?, limit: Dp
) {
    // Read before the overwrite so that the callback can compare old and new.
    val previousSource = item.anchorsState.value

    item.anchorsState.value = element
    item.resistanceState.value = key
    item.thresholdsState.value = ThresholdCalculator(element, mapper, initialException, 1)
    // Density 2.0 turns a limit of 125.dp into 250f pixels.
    item.velocityThresholdState.floatValue = with(initialException) { limit.toPx() }

    item.onAnchorsChanged(previousSource, element)
}
