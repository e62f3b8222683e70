package app.canvas

import J0.g1_2
import W1.F_2
import s1.P_2
import s1.Q_2
import s1.S_2
import s1.T_2
import s1.b0_2
import t0.N_2
import t0.U_2
import t0.z0_2

/**
 * The measure policy is picked by mode. Mode 0 places one child beside anchor bounds, mode 1
 * reports 0 by 0, and any other mode sizes from l.
 */
class LayoutMeasurePolicy(
    val mode: Int,
    val capturedA: Any?,
    val capturedB: Any?,
) : Q_2 {

    override fun e(measureContext: T_2, list: List<*>, l: Long): S_2 {
        return when (mode) {
            0 -> {
                val xPx: g1_2 = capturedB as g1_2
                val firstPlaceable: P_2? = list.firstOrNull() as P_2?
                var yPosition: Int? = null
                // With no children, width and height are 0 and the offset gets a null placeable.
                val x: b0_2? = if (firstPlaceable == null) null else firstPlaceable.x(l)
                val stateValue: Jc.f_2 = (capturedA as g1_2).value as Jc.f_2
                // Placed above the anchor bounds for Jc.c_2, below them otherwise.
                if (stateValue is Jc.c_2) {
                    val value: b1.d_2? = xPx.value as b1.d_2?
                    if (value != null) {
                        // Anchor top 100 and child height 30 give y = (100 - 24) - 30 = 46.
                        yPosition = (value.b - 24).toInt() - (x?.X ?: 0)
                    }
                } else {
                    val value: b1.d_2? = xPx.value as b1.d_2?
                    if (value != null) {
                        // Anchor bottom 100 gives y = 124. Null bounds leave y null.
                        yPosition = (value.d + 24).toInt()
                    }
                }
                val width: Int = x?.c ?: 0
                val height: Int = x?.X ?: 0
                val offset: Bc.b_2 = Bc.b_2(8, x, yPosition)
                T_2.v(measureContext, width, height, offset)
            }
            1 -> {
                val parentLayoutSize: S1.m_2 = capturedB as S1.m_2
                (capturedA as F_2).setParentLayoutDirection(parentLayoutSize)
                T_2.v(measureContext, 0, 0, W1.e_2.j0)
            }
            else -> {
                // Children whose A() is not z0_2 are matched to bounds by index, so the bounds
                // list must not be longer than this list.
                val textMeasurables: ArrayList<Any?> = ArrayList(list.size)
                for (i in 0 until list.size) {
                    val measurable: Any? = list[i]
                    if ((measurable as P_2).A() !is z0_2) {
                        textMeasurables.add(measurable)
                    }
                }
                val convertToScreenCoordinates: List<*>? = (capturedB as Ij.a_2).invoke() as List<*>?
                val screenBounds: ArrayList<wj.k>?
                if (convertToScreenCoordinates != null) {
                    screenBounds = ArrayList(convertToScreenCoordinates.size)
                    for (i in 0 until convertToScreenCoordinates.size) {
                        val bridgeBounds3: b1.d_2? = convertToScreenCoordinates[i] as b1.d_2?
                        val firstOrNull: wj.k? = if (bridgeBounds3 == null) {
                            null
                        } else {
                            val height: Float = bridgeBounds3.b
                            val kotlinShape: Float = bridgeBounds3.a
                            // The size is floor(c - a) by floor(d - b). For example, 10.2 to 25.9
                            // gives 15.
                            val left: Int = Math.floor((bridgeBounds3.c - kotlinShape).toDouble()).toFloat().toInt()
                            val measuredPlaceable: Int = Math.floor((bridgeBounds3.d - height).toDouble()).toFloat().toInt()
                            val kotlinTypefaces: b0_2 = (textMeasurables[i] as P_2).x(S1.b_2.b(left, measuredPlaceable, 5))
                            val top: Int = Math.round(kotlinShape)
                            // x in the high half, y in the low half.
                            val packedOffset: Long = (Math.round(height).toLong() and 0xffffffffL) or (top.toLong() shl 32)
                            val offset: S1.j_2 = S1.j_2(packedOffset)
                            wj.k(kotlinTypefaces, offset)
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
                    if ((bridgeBoundsArray as P_2).A() is z0_2) {
                        listOfNotNull.add(bridgeBoundsArray)
                    }
                }
                val placement = N_2.l(listOfNotNull, capturedA as Ij.a_2)
                // The size comes from l, whatever the children measured.
                val width: Int = S1.a_2.h(l)
                val height: Int = S1.a_2.g(l)
                T_2.v(measureContext, width, height, U_2(4, screenBounds, placement))
            }
        }
    }

}
