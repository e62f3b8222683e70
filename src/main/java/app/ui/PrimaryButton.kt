/*
 * Provides two Material-style surface containers, one plain and one clickable. Both add their
 * elevation to the ambient absolute elevation, set the content colour for their children, and
 * paint shadow, border, tinted background and clip through withBackgroundModifier and
 * resolveTintColor. A pointer helper waits for a secondary-button press, and an ItemCollector
 * extension adds only non-null items.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ElevationOverlay
import androidx.compose.material.LocalAbsoluteElevation
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastAll
import app.items.CollectedItem
import app.items.ItemCollector

@Composable
fun BorderedContainer(
    modifier: Modifier,
    shape: Shape = RectangleShape,
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(backgroundColor),
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    // The elevation accumulates through nested containers: a parent at 2.dp with elevation 4.dp
    // gives 6.dp, and that total drives the overlay tint.
    val absoluteElevation = LocalAbsoluteElevation.current + elevation
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalAbsoluteElevation provides absoluteElevation,
    ) {
        // propagateMinConstraints passes the container's minimum size on to the content, so the
        // content fills at least that area.
        Box(
            modifier =
                modifier.withBackgroundModifier(
                    shape = shape,
                    color = resolveTintColor(backgroundColor, LocalElevationOverlay.current, absoluteElevation),
                    border = border,
                    elevation = elevation,
                ),
            propagateMinConstraints = true,
        ) { content() }
    }
}

@Composable
fun ClickableContainer(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    shape: Shape,
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(backgroundColor),
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit,
) {
    // The elevation accumulates and is provided to the children exactly as in BorderedContainer.
    val absoluteElevation = LocalAbsoluteElevation.current + elevation
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalAbsoluteElevation provides absoluteElevation,
    ) {
        // clickable comes after the clip applied by withBackgroundModifier, so the press
        // indication is clipped to the shape. When no interaction source is passed, a remembered
        // one is used.
        Box(
            modifier =
                modifier
                    .withBackgroundModifier(
                        shape = shape,
                        color = resolveTintColor(backgroundColor, LocalElevationOverlay.current, absoluteElevation),
                        border = border,
                        elevation = elevation,
                    )
                    .clickable(
                        interactionSource = interactionSource ?: remember { MutableInteractionSource() },
                        indication = LocalIndication.current,
                        enabled = enabled,
                        onClick = onClick,
                    ),
            propagateMinConstraints = true,
        ) { content() }
    }
}

// Waits for a secondary-button press (e.g. a right click) in which every change is a fresh, unconsumed down.
suspend fun AwaitPointerEventScope.awaitFirstReadyValue(): PointerInputChange {
    // Events that do not match are skipped without being consumed, and the loop keeps waiting.
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        if (event.buttons.isSecondaryPressed && event.changes.fastAll { it.changedToDown() }) {
            // Only the first change of the matching event is returned.
            return event.changes[0]
        }
    }
}

fun Modifier.withBackgroundModifier(
    shape: Shape,
    color: Color,
    border: BorderStroke?,
    elevation: Dp,
): Modifier {
    // Order matters here. The unclipped shadow is drawn outside, then the optional border and the
    // shaped background, and the final clip confines later modifiers and the content to the shape.
    return this
        .shadow(elevation, shape, clip = false)
        .then(if (border != null) Modifier.border(border.width, border.brush, shape) else Modifier)
        .background(color = color, shape = shape)
        .clip(shape)
}

fun ItemCollector.addNonNullItem(item: Any?) {
    var item = item
    if (item == null) {
        item = null
    }
    // Only non-null items are wrapped in CollectedItem and added; a null item adds nothing.
    if (item != null) {
        add(CollectedItem(item))
    }
}

@Composable
fun resolveTintColor(
    color: Color,
    elevationOverlay: ElevationOverlay?,
    elevation: Dp,
): Color {
    // The overlay tint applies only when the colour equals the theme surface and an overlay is
    // provided. Surface at 8.dp is tinted, while a primary colour or a missing overlay returns the
    // colour unchanged.
    return if (color == MaterialTheme.colors.surface && elevationOverlay != null) {
        elevationOverlay.apply(color, elevation)
    } else {
        color
    }
}
