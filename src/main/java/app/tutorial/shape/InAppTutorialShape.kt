package app.tutorial.shape

import S1.c_2
import c1.G_2
import c1.J_2
import c1.S_2
import tutorial.ScopeOwner
import tutorial.ShapeType
import tutorial.SpeechStyle
import tutorial.StyleBase

import android.graphics.RectF

//create a custom shape for the spotlight with arrow
class InAppTutorialShape(
    private val radius: Float = 0f,
    private val arrowHeight: Float = 0f,
    private val arrowWidth: Float = 0f,
    private val shapeType: ShapeType = StyleBase,
    private val arrowPosition: Float,
) : S_2 {
    /**
     * Builds the outline for a size packed as two float bit patterns. Radius and arrow sizes go
     * through density.a0, but arrowPosition is used as a pixel x value as given.
     */
    override fun a(size: Long, layoutDirection: S1.m_2, density: c_2): J_2 {
        val clampedRadius = radius
        val path = when (shapeType) {
            StyleBase -> {
                val arrowHeightPx = density.a0(arrowHeight)
                // Halved because the arrow spans this distance on each side of arrowPosition; for
                // example, an arrowWidth that converts to 32 px gives 16 px each side.
                val arrowWidthPx = density.a0(arrowWidth) / 2
                val clampedRadiusPx = density.a0(clampedRadius)
                // Size is packed as width in the high and height in the low 32 bits
                val width = Float.fromBits((size shr 32).toInt())
                val height = Float.fromBits((size and 0xffffffffL).toInt())

                // Safe corner offset calculation (based on radius & arrow position)
                val leftCornerOffset = if ((arrowPosition - clampedRadiusPx) < 0f) 24f else 0f
                // Near an edge the arrow base is lowered by a fixed raw-pixel amount (24 left, 20
                // right) that is not scaled by density.
                val rightCornerOffset = if ((arrowPosition + clampedRadiusPx) > width) 20f else 0f

                c1.m_2.a().apply {
                    h()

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
                    a.arcTo(b!!, 180f, 90f, false)
                    f(clampedRadiusPx, arrowHeightPx)

                    // Arrow Left Slope
                    f(arrowPosition - arrowWidthPx, arrowHeightPx + leftCornerOffset)
                    // The tip sits at y 0 while the body's top edge is at arrowHeightPx, so the
                    // arrow occupies the top band.
                    f(arrowPosition, 0f) // tip
                    f(arrowPosition + arrowWidthPx, arrowHeightPx + rightCornerOffset)

                    // Top Right Corner
                    f(width - clampedRadiusPx, arrowHeightPx)
                    if (b == null) {
                        b = RectF()
                    }
                    b!!.set(width - clampedRadiusPx, arrowHeightPx, width, arrowHeightPx + clampedRadiusPx)
                    a.arcTo(b!!, 270f, 90f, false)

                    // Right Side Down
                    f(width, arrowHeightPx + clampedRadiusPx)
                    // This style has no bottom corners: the body runs square down to the full
                    // height.
                    f(width, height)

                    // Bottom Edge
                    f(0f, height)

                    d()
                }
            }

            // The arrow points down from the bottom edge, and the outline is traced from the right
            // of the arrow to the left.
            SpeechStyle -> {
                val arrowHeightPx = density.a0(arrowHeight)
                val arrowWidthPx = density.a0(arrowWidth) / 2
                val clampedRadiusPx = density.a0(clampedRadius)
                val width = Float.fromBits((size shr 32).toInt())
                val height = Float.fromBits((size and 0xffffffffL).toInt())

                // Safe corner offset calculation (based on radius & arrow position)
                val leftCornerOffset = if ((arrowPosition - clampedRadiusPx) < 0f) 8f else 0f
                // Here the offsets raise the base points above the bottom edge (8 px left, 5 px
                // right).
                val rightCornerOffset = if ((arrowPosition + clampedRadiusPx) > width) 5f else 0f

                c1.m_2.a().apply {
                    h()

                    // Top Left
                    f(0f, 0f)
                    // The top corners are square in this style.
                    f(width, 0f)

                    // Right Edge Bottom
                    f(width, height - arrowHeightPx - clampedRadiusPx)
                    if (b == null) {
                        b = RectF()
                    }
                    b!!.set(
                        width - clampedRadiusPx,
                        height - arrowHeightPx - clampedRadiusPx,
                        width,
                        height - arrowHeightPx
                    )
                    a.arcTo(b!!, 0f, 90f, false)

                    // Bottom Right Corner
                    f(width - clampedRadiusPx, height - arrowHeightPx)

                    // Speech Triangle Bottom Point
                    f(arrowPosition + arrowWidthPx, height - arrowHeightPx - rightCornerOffset)
                    f(arrowPosition, height) // tip of triangle
                    f(arrowPosition - arrowWidthPx, height - arrowHeightPx - leftCornerOffset)

                    // Bottom Edge
                    f(clampedRadiusPx, height - arrowHeightPx)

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
                    a.arcTo(b!!, 90f, 270f, false)

                    // Left Edge moving up
                    f(0f, height - arrowHeightPx - (clampedRadiusPx / 2))

                    d()
                }
            }

            // A rounded rectangle with no arrow. arrowHeight, arrowWidth and arrowPosition are not
            // read, and each corner radius is half of r.
            ScopeOwner -> {
                val r = density.a0(clampedRadius)
                val width = Float.fromBits((size shr 32).toInt())
                val height = Float.fromBits((size and 0xffffffffL).toInt())
                c1.m_2.a().apply {
                    h()

                    // Top Left Corner
                    a.moveTo(r, 0f)

                    f(width - r, 0f)

                    // Top Right Corner
                    if (b == null) {
                        b = RectF()
                    }
                    b!!.set(width - r, 0f, width, r)
                    a.arcTo(b!!, 270f, 90f, false)

                    // Right Edge
                    f(width, height - r)

                    // Bottom Right Corner
                    if (b == null) {
                        b = RectF()
                    }
                    b!!.set(width - r, height - r, width, height)
                    a.arcTo(b!!, 0f, 90f, false)

                    // Bottom Edge
                    f(r, height)

                    // Bottom Left Corner
                    if (b == null) {
                        b = RectF()
                    }
                    b!!.set(0f, height - r, r, height)
                    a.arcTo(b!!, 90f, 90f, false)

                    // Left Edge, goes up toward top-left
                    f(0f, r)

                    // Top Left Corner (final arc)
                    if (b == null) {
                        b = RectF()
                    }
                    b!!.set(0f, 0f, r, r)
                    a.arcTo(b!!, 180f, 90f, false)
                    d()
                }
            }
        }

        return G_2(path)
    }
}
