/*
 * Builds a rectangle outline with a semicircular notch of the given radius cut into the middle of
 * each vertical edge. For a 100 by 40 shape with radius 8, both notches span y 12 to 28; the left
 * one reaches x 8 and the right one x 92.
 */
package app.ui.content2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class RoundedPathShape(val radius: Float) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path().apply {
            reset()
            // forceMoveTo starts the contour at the top of the left notch, (0, h/2 − r), without
            // drawing a line to that point first.
            arcTo(
                rect = Rect(
                    offset = Offset(-radius, size.height / 2 - radius),
                    size = Size(2 * radius, 2 * radius)
                ),
                startAngleDegrees = 270f,
                sweepAngleDegrees = 180f,
                forceMoveTo = true
            )
            // After the left notch ends at (0, h/2 + r), the path runs down the left edge, along
            // the bottom, and up the right edge to the bottom of the right notch.
            lineTo(0f, size.height)
            lineTo(size.width, size.height)
            lineTo(size.width, size.height / 2 + radius)
            // A positive sweep runs from the bottom of the circle round its left half, so this notch
            // bulges into the shape.
            arcTo(
                rect = Rect(size.width - radius, size.height / 2 - radius, size.width + radius, size.height / 2 + radius),
                startAngleDegrees = 90f,
                sweepAngleDegrees = 180f,
                forceMoveTo = false
            )
            lineTo(size.width, 0f)
            lineTo(0f, 0f)
            // close draws the upper left edge from the top-left corner back down to the start of
            // the left notch.
            close()
        }
        return Outline.Generic(path)
    }

}
