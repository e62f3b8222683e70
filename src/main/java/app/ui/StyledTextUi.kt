package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

/**
 * Draws [painter] inside the bounds given by [modifier], clipped to those bounds.
 *
 * @param painter The painter to draw.
 * @param contentDescription The accessibility description, or null for none.
 * @param modifier The modifier for the layout.
 * @param alignment The alignment of the painter within the bounds.
 * @param contentScale How the painter is scaled to the bounds.
 * @param alpha The opacity used when drawing.
 * @param colorFilter An optional color filter used when drawing.
 */
@Composable
fun StyledText(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
) {
    // Semantics are added only when a description is given, so a null one leaves the image out of
    // the accessibility tree.
    val semantics = if (contentDescription != null) {
        Modifier.semantics {
            this.contentDescription = contentDescription
            role = Role.Image
        }
    } else {
        Modifier
    }
    // Clipping comes before painting so a scaled painter, as with ContentScale.Crop, cannot draw
    // outside the bounds. The layout has no children and takes the minimum allowed size, so the
    // drawn size comes only from size constraints in modifier. With a zero minimum nothing is
    // drawn.
    Layout(
        modifier = modifier
            .then(semantics)
            .clipToBounds()
            .paint(
                painter,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter,
            ),
        measurePolicy = { _, constraints ->
            layout(constraints.minWidth, constraints.minHeight) {}
        },
    )
}

/**
 * Draws [imageVector] centered, at full opacity, through [StyledText].
 *
 * @param imageVector The vector to draw.
 * @param contentDescription The accessibility description, or null for none.
 * @param modifier The modifier for the layout.
 * @param contentScale How the vector is scaled to the bounds.
 * @param colorFilter An optional color filter used when drawing.
 */
@Composable
@NonRestartableComposable
fun StyledTextWithDefaults(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
) {
    // rememberVectorPainter keeps one painter for the vector across recompositions. Alignment is
    // fixed to centered and alpha to fully opaque.
    StyledText(
        rememberVectorPainter(imageVector),
        contentDescription,
        modifier,
        Alignment.Center,
        contentScale,
        1.0f,
        colorFilter,
    )
}

/**
 * Codes 0..14 step up by one, and 16 maps to 17. Everything else, including 15, 17 and negatives,
 * maps to 0. So 14 gives 15, and 15 gives 0.
 */
fun nextCode(code: Int): Int = when (code) {
    in 0..14 -> code + 1
    16 -> 17
    else -> 0
}
