/*
 * Dims everything outside a rounded rectangle around the current selection with translucent black.
 * Then, when the visible flag is set, it draws a ring sized to the selection and a small outlined
 * handle near its top-right corner. The x/y packed in positionState serve twice: as the cut-out's
 * corner radius and, quartered, as the handle's inset. State values are read on every call. The
 * suppression lets the file use packedValue and the packed-long constructors of Offset and
 * CornerRadius.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.canvas

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.ui.text.HashUtils

/**
 * radiusState must hold a Number, or the cast in invoke throws.
 */
class SelectionOverlayDrawer(
    private val color: Long,
    private val selectionState: State<Rect?>,
    private val positionState: State<CornerRadius>,
    private val radiusState: State<*>,
    private val visibleState: State<Boolean>
) : (DrawScope) -> Any {
    override fun invoke(drawScope: DrawScope): Any {
        // Used as the alpha of the dimming fill, not as a length.
        val radiusPx = (radiusState.value as Number).toFloat()
        // Stays empty when there is no selection, so the Difference clip removes nothing and the
        // whole area is dimmed.
        val paint = Path()
        val snapshot = selectionState.value

        snapshot?.let {
            val offset = positionState.value.packedValue
            // Upper 32 bits hold x and lower 32 bits hold y, each as raw float bits.
            val offsetX = Float.fromBits((offset shr 32).toInt())
            val offsetY = Float.fromBits((offset and 0xFFFFFFFFL).toInt())
            // Same x/y packed again into one long, used for every corner
            val corner = (offsetX.toRawBits().toLong() shl 32) or
                (offsetY.toRawBits().toLong() and 0xFFFFFFFFL)
            val geometry = RoundRect(
                it.left,
                it.top,
                it.right,
                it.bottom,
                CornerRadius(corner),
                CornerRadius(corner),
                CornerRadius(corner),
                CornerRadius(corner)
            )
            paint.addRoundRect(geometry)
        }

        val drawContext = drawScope.drawContext
        val size = drawContext.size
        // Saving before clipping lets restore drop the clip, so the ring and handle drawn later
        // are not cut away inside the selection.
        drawContext.canvas.save()

        try {
            drawContext.transform.clipPath(paint, ClipOp.Difference)

            val brush = SolidColor(Color.Black.copy(alpha = radiusPx))
            drawScope.drawRect(brush)
        } catch (e: Throwable) {
            drawContext.canvas.restore(); drawContext.size = size
            throw e
        }
        drawContext.canvas.restore()
        drawContext.size = size

        // Selection is read again; with none, nothing more is drawn even when visible.
        if (visibleState.value) {
            val selection = selectionState.value
            val offset = positionState.value.packedValue

            selection?.let { selection ->
                val top = selection.top
                val right = selection.right
                // Half the rect width: left=10 and right=50 give a radius of 20.
                val radius = (right - selection.left) / 2f
                val center = selection.center
                val strokeWidthPx = with(drawScope) { 1.5f.dp.toPx() }
                val strokeStyle = Stroke(width = strokeWidthPx)
                drawScope.drawCircle(Color(color.toULong()), radius, center, style = strokeStyle)

                val selectionCenterX = Float.fromBits((offset shr 32).toInt())
                val selectionCenterY =
                    Float.fromBits((offset and 0xFFFFFFFFL).toInt())
                // The handle sits a quarter of packed x left of the right edge and a quarter of y
                // below the top: right=50, top=10, x=8, y=8 give (48, 12).
                val currentHandleX = right - selectionCenterX / 4
                val currentHandleY = selectionCenterY / 4 + top
                val currentHandleOffsetX = currentHandleX.toRawBits().toLong() shl 32
                val currentHandleOffsetY =
                    currentHandleY.toRawBits().toLong() and 0xFFFFFFFFL
                val currentHandleCenter = currentHandleOffsetX or currentHandleOffsetY
                drawScope.drawCircle(Color(color.toULong()), with(drawScope) { 5f.dp.toPx() }, Offset(currentHandleCenter))

                // Same point as the filled handle, so the white 1dp ring outlines it.
                val currentHandleCheckChar =
                    right - selectionCenterX / 4
                val currentHandleCheckCharCenterY =
                    selectionCenterY / 4 + top
                val currentHandleCheckCenterX =
                    currentHandleCheckChar.toRawBits().toLong() shl 32
                val currentHandleCheckCenterY =
                    currentHandleCheckCharCenterY.toRawBits().toLong() and 0xFFFFFFFFL
                val currentHandleCheckCenter =
                    currentHandleCheckCenterX or currentHandleCheckCenterY

                val outlineColor =
                    Color.White
                drawScope.drawCircle(
                    outlineColor,
                    with(drawScope) { 5f.dp.toPx() },
                    Offset(currentHandleCheckCenter),
                    style = Stroke(width = with(drawScope) { 1f.dp.toPx() })
                )
            }
        }
        return Unit
    }
}
