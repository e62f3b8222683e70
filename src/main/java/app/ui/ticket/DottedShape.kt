/*
 * Builds a shape made of a row of ovals laid side by side across the width, each spanning the full
 * height, for use as a dotted line or edge.
 */
package app.ui.ticket

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

data class DottedShape(val step: Dp) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = androidx.compose.ui.graphics.Path()
        val intervalValue = with(density) { step.toPx() }
        // The step is rounded to a whole count and the width is split evenly. For example, width
        // 100 px and step 30 px gives 3 intervals of 33.3 px, and each oval is half an interval
        // wide. A width under half a step gives a count of 0, and no ovals are added.
        val intervalCount = (size.width / intervalValue).roundToInt()
        val intervalWidth = size.width / intervalCount
        val dotRadius = intervalWidth / 2
        val dotSize = Size(dotRadius, size.height)

        repeat(intervalCount) {
            path.addOval(
                Rect(
                    offset = Offset(it * intervalWidth, 0f),
                    size = dotSize
                )
            )
        }

        path.close()
        return Outline.Generic(path)
    }
}
