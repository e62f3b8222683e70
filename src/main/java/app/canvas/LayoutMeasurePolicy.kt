@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.canvas

import androidx.compose.foundation.text.TextRangeLayoutModifier
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import t0.N_2
import t0.U_2

/**
 * The measure policy is picked by mode. Mode 0 places one child beside anchor bounds, mode 1
 * reports 0 by 0, and any other mode sizes from l.
 */
class LayoutMeasurePolicy(
    val mode: Int,
    val capturedA: Any?,
    val capturedB: Any?,
) : MeasurePolicy {

    override fun MeasureScope.measure(list: List<Measurable>, l: Constraints): MeasureResult {
        val measureContext = this
        return when (mode) {
            0 -> {
                val xPx: State<*> = capturedB as State<*>
                val firstPlaceable: Measurable? = list.firstOrNull()
                var yPosition: Int? = null
                // With no children, width and height are 0 and the offset gets a null placeable.
                val x: Placeable? = if (firstPlaceable == null) null else firstPlaceable.measure(l)
                val stateValue: Jc.f_2 = (capturedA as State<*>).value as Jc.f_2
                // Placed above the anchor bounds for Jc.c_2, below them otherwise.
                if (stateValue is Jc.c_2) {
                    val value: Rect? = xPx.value as Rect?
                    if (value != null) {
                        // Anchor top 100 and child height 30 give y = (100 - 24) - 30 = 46.
                        yPosition = (value.top - 24).toInt() - (x?.height ?: 0)
                    }
                } else {
                    val value: Rect? = xPx.value as Rect?
                    if (value != null) {
                        // Anchor bottom 100 gives y = 124. Null bounds leave y null.
                        yPosition = (value.bottom + 24).toInt()
                    }
                }
                val width: Int = x?.width ?: 0
                val height: Int = x?.height ?: 0
                val offset: Bc.b_2 = Bc.b_2(8, x, yPosition)
                measureContext.layout(width, height, emptyMap(), offset)
            }
            1 -> {
                val parentLayoutSize: LayoutDirection = capturedB as LayoutDirection
                (capturedA as PopupLayout).parentLayoutDirection = parentLayoutSize
                measureContext.layout(0, 0) {}
            }
            else -> {
                // Children whose parentData is not a TextRangeLayoutModifier are matched to bounds by index, so the bounds
                // list must not be longer than this list.
                val textMeasurables: ArrayList<Any?> = ArrayList(list.size)
                for (i in 0 until list.size) {
                    val measurable: Any? = list[i]
                    if ((measurable as Measurable).parentData !is TextRangeLayoutModifier) {
                        textMeasurables.add(measurable)
                    }
                }
                val convertToScreenCoordinates: List<*>? = (capturedB as () -> Any?).invoke() as List<*>?
                val screenBounds: ArrayList<Pair<Placeable, IntOffset>>?
                if (convertToScreenCoordinates != null) {
                    screenBounds = ArrayList(convertToScreenCoordinates.size)
                    for (i in 0 until convertToScreenCoordinates.size) {
                        val bridgeBounds3: Rect? = convertToScreenCoordinates[i] as Rect?
                        val firstOrNull: Pair<Placeable, IntOffset>? = if (bridgeBounds3 == null) {
                            null
                        } else {
                            val height: Float = bridgeBounds3.top
                            val kotlinShape: Float = bridgeBounds3.left
                            // The size is floor(right - left) by floor(bottom - top). For example, 10.2 to 25.9
                            // gives 15.
                            val left: Int = Math.floor((bridgeBounds3.right - kotlinShape).toDouble()).toFloat().toInt()
                            val measuredPlaceable: Int = Math.floor((bridgeBounds3.bottom - height).toDouble()).toFloat().toInt()
                            val kotlinTypefaces: Placeable = (textMeasurables[i] as Measurable).measure(Constraints(maxWidth = left, maxHeight = measuredPlaceable))
                            val top: Int = Math.round(kotlinShape)
                            // x in the high half, y in the low half.
                            val packedOffset: Long = (Math.round(height).toLong() and 0xffffffffL) or (top.toLong() shl 32)
                            val offset: IntOffset = IntOffset((packedOffset shr 32).toInt(), packedOffset.toInt())
                            Pair(kotlinTypefaces, offset)
                        }
                        // A null bound skips its child but keeps the index alignment, because i
                        // still advances.
                        if (firstOrNull != null) {
                            screenBounds.add(firstOrNull)
                        }
                    }
                } else {
                    screenBounds = null
                }
                val listOfNotNull: ArrayList<Any?> = ArrayList(list.size)
                for (i in 0 until list.size) {
                    val bridgeBoundsArray: Any? = list[i]
                    if ((bridgeBoundsArray as Measurable).parentData is TextRangeLayoutModifier) {
                        listOfNotNull.add(bridgeBoundsArray)
                    }
                }
                val placement = N_2.l(listOfNotNull, capturedA as () -> Boolean)
                // The size comes from l, whatever the children measured.
                val width: Int = l.maxWidth
                val height: Int = l.maxHeight
                measureContext.layout(width, height, emptyMap(), U_2(4, screenBounds, placement))
            }
        }
    }

}
