/*
 * Measures a child once and reports a layout size. During lookahead, the size depends on sizeState
 * applied to the transition's current value: true keeps the measured size, while false reports 0
 * by 0. Outside lookahead, the measured size is always reported, and the child is placed through
 * PlacementLambda.
 */
package animation

import app.functions.Callback1
import app.functions.Callback3
import kotlin.jvm.internal.Lambda
import layout.Measurable
import layout.MeasureContext
import placement.PlacementLambda
import transition.TransitionState
import units.Constraints

class SizeMeasureLambda(
    val sizeState: Callback1,
    val transitionState: TransitionState,
) : Lambda<Any>(3), Callback3 {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        val result = p1 as MeasureContext
        val place = p2 as Measurable
        val constraints = p3 as Constraints
        val place2 = place.measure(constraints.value)
        val animated = result.isLookingAhead()
        // Width in the high 32 bits, height in the low 32 bits.
        val packed = if (animated) {
            val stateValue = transitionState.current.value
            val sizeResult = sizeState.invoke(stateValue) as Boolean
            if (sizeResult) {
                // For a 100 by 50 child, packed is 100 shl 32 or 50, and the unpacking below gives
                // back 100 and 50.
                val w0 = place2.width.toLong() shl 32
                val w1 = place2.height.toLong() and 0xFFFFFFFFL
                w0 or w1
            } else 0L
        } else {
            val w0 = place2.width.toLong() shl 32
            val w1 = place2.height.toLong() and 0xFFFFFFFFL
            w0 or w1
        }
        val width = (packed shr 32).toInt()
        val height = (packed and 0xFFFFFFFFL).toInt()
        val lambda3 = PlacementLambda(place2, 2)
        return MeasureContext.layout(result, width, height, lambda3)
    }
}
