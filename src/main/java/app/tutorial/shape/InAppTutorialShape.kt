package app.tutorial.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import tutorial.NoAnchor
import tutorial.TooltipArrowDown
import tutorial.TooltipArrowUp
import tutorial.TooltipShape

import android.graphics.RectF

//create a custom shape for the spotlight with arrow
// (the tooltip's shape types: an arrow up at the top, an arrow down at the bottom, or none)
class InAppTutorialShape(
    private val radius: Float = 0f,
    private val arrowHeight: Float = 0f,
    private val arrowWidth: Float = 0f,
    private val shapeType: TooltipShape = TooltipArrowUp,
    private val arrowPosition: Float,
) : Shape {
    /**
     * Builds the outline for a size packed as two float bit patterns. Radius and arrow sizes go
     * through density toPx, but arrowPosition is used as a pixel x value as given.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val clampedRadius = radius
        val path = when (shapeType) {
            TooltipArrowUp -> {
                val arrowHeightPx = with(density) { arrowHeight.dp.toPx() }
                // Halved because the arrow spans this distance on each side of arrowPosition; for
                // example, an arrowWidth that converts to 32 px gives 16 px each side.
                val arrowWidthPx = with(density) { arrowWidth.dp.toPx() } / 2
                val clampedRadiusPx = with(density) { clampedRadius.dp.toPx() }
                // Size is packed as width in the high and height in the low 32 bits
                val width = size.width
                val height = size.height

                // Safe corner offset calculation (based on radius & arrow position)
                val leftCornerOffset = if ((arrowPosition - clampedRadiusPx) < 0f) 24f else 0f
                // Near an edge the arrow base is lowered by a fixed raw-pixel amount (24 left, 20
                // right) that is not scaled by density.
                val rightCornerOffset = if ((arrowPosition + clampedRadiusPx) > width) 20f else 0f

                // The arc box RectF is created lazily and reused for every arc in this path.

                var b: RectF? = null

                (Path() as AndroidPath).apply {
                    reset()

                    // Top Left Corner
                    if (b == null) {
                        // One RectF is created lazily and reused for every arc in this path.
                        b = RectF()
                    }
                    // The arc box is clampedRadiusPx on each side, so the drawn corner radius is
                    // half of it; for example, 32 px gives a 16 px corner.
                    b!!.set(0f, arrowHeightPx, clampedRadiusPx, arrowHeightPx + clampedRadiusPx)
                    // Starting at 180° and sweeping 90° runs from the box's left edge to its top.
                    // Passing false joins the arc to the current point instead of starting a new
                    // contour.
                    internalPath.arcTo(b!!, 180f, 90f, false)
                    lineTo(clampedRadiusPx, arrowHeightPx)

                    // Arrow Left Slope
                    lineTo(arrowPosition - arrowWidthPx, arrowHeightPx + leftCornerOffset)
                    // The tip sits at y 0 while the body's top edge is at arrowHeightPx, so the
                    // arrow occupies the top band.
                    lineTo(arrowPosition, 0f) // tip
                    lineTo(arrowPosition + arrowWidthPx, arrowHeightPx + rightCornerOffset)

                    // Top Right Corner
                    lineTo(width - clampedRadiusPx, arrowHeightPx)
                    if (b == null) {
                        b = RectF()
                    }
                    b!!.set(width - clampedRadiusPx, arrowHeightPx, width, arrowHeightPx + clampedRadiusPx)
                    internalPath.arcTo(b!!, 270f, 90f, false)

                    // Right Side Down
                    lineTo(width, arrowHeightPx + clampedRadiusPx)
                    // This style has no bottom corners: the body runs square down to the full
                    // height.
                    lineTo(width, height)

                    // Bottom Edge
                    lineTo(0f, height)

                    close()
                }
            }

            // The arrow points down from the bottom edge, and the outline is traced from the right
            // of the arrow to the left.
            TooltipArrowDown -> {
                val arrowHeightPx = with(density) { arrowHeight.dp.toPx() }
                val arrowWidthPx = with(density) { arrowWidth.dp.toPx() } / 2
                val clampedRadiusPx = with(density) { clampedRadius.dp.toPx() }
                val width = size.width
                val height = size.height

                // Safe corner offset calculation (based on radius & arrow position)
                val leftCornerOffset = if ((arrowPosition - clampedRadiusPx) < 0f) 8f else 0f
                // Here the offsets raise the base points above the bottom edge (8 px left, 5 px
                // right).
                val rightCornerOffset = if ((arrowPosition + clampedRadiusPx) > width) 5f else 0f

                // The arc box RectF is created lazily and reused for every arc in this path.

                var b: RectF? = null

                (Path() as AndroidPath).apply {
                    reset()

                    // Top Left
                    lineTo(0f, 0f)
                    // The top corners are square in this style.
                    lineTo(width, 0f)

                    // Right Edge Bottom
                    lineTo(width, height - arrowHeightPx - clampedRadiusPx)
                    if (b == null) {
                        b = RectF()
                    }
                    b!!.set(
                        width - clampedRadiusPx,
                        height - arrowHeightPx - clampedRadiusPx,
                        width,
                        height - arrowHeightPx
                    )
                    internalPath.arcTo(b!!, 0f, 90f, false)

                    // Bottom Right Corner
                    lineTo(width - clampedRadiusPx, height - arrowHeightPx)

                    // Speech Triangle Bottom Point
                    lineTo(arrowPosition + arrowWidthPx, height - arrowHeightPx - rightCornerOffset)
                    lineTo(arrowPosition, height) // tip of triangle
                    lineTo(arrowPosition - arrowWidthPx, height - arrowHeightPx - leftCornerOffset)

                    // Bottom Edge
                    lineTo(clampedRadiusPx, height - arrowHeightPx)

                    // Bottom Left Corner
                    if (b == null) {
                        b = RectF()
                    }
                    b!!.set(
                        0f,
                        height - arrowHeightPx - clampedRadiusPx,
                        clampedRadiusPx,
                        height - arrowHeightPx
                    )
                    internalPath.arcTo(b!!, 90f, 90f, false)

                    // Left Edge moving up
                    lineTo(0f, height - arrowHeightPx - (clampedRadiusPx / 2))

                    close()
                }
            }

            // A rounded rectangle with no arrow. arrowHeight, arrowWidth and arrowPosition are not
            // read, and each corner radius is half of r.
            NoAnchor -> {
                val r = with(density) { clampedRadius.dp.toPx() }
                val width = size.width
                val height = size.height
                // The arc box RectF is created lazily and reused for every arc in this path.
                var b: RectF? = null
                (Path() as AndroidPath).apply {
                    reset()

                    // Top Left Corner
                    internalPath.moveTo(r, 0f)

                    lineTo(width - r, 0f)

                    // Top Right Corner
                    if (b == null) {
                        b = RectF()
                    }
                    b!!.set(width - r, 0f, width, r)
                    internalPath.arcTo(b!!, 270f, 90f, false)

                    // Right Edge
                    lineTo(width, height - r)

                    // Bottom Right Corner
                    if (b == null) {
                        b = RectF()
                    }
                    b!!.set(width - r, height - r, width, height)
                    internalPath.arcTo(b!!, 0f, 90f, false)

                    // Bottom Edge
                    lineTo(r, height)

                    // Bottom Left Corner
                    if (b == null) {
                        b = RectF()
                    }
                    b!!.set(0f, height - r, r, height)
                    internalPath.arcTo(b!!, 90f, 90f, false)

                    // Left Edge, goes up toward top-left
                    lineTo(0f, r)

                    // Top Left Corner (final arc)
                    if (b == null) {
                        b = RectF()
                    }
                    b!!.set(0f, 0f, r, r)
                    internalPath.arcTo(b!!, 180f, 90f, false)
                    close()
                }
            }
        }

        return Outline.Generic(path)
    }
}
