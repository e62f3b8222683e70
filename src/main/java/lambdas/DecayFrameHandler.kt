package lambdas

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import ui.fling.FlingState

/**
 * Each frame of the fling's decay moves the offset by the frame's step, clamped to the state's
 * range, and keeps the velocity left; the decay stops once the offset cannot follow the step.
 */
class DecayFrameHandler(
    @JvmField val lastValue: Ref.FloatRef,
    @JvmField val state: FlingState,
    @JvmField val remainingVelocity: Ref.FloatRef,
    @JvmField val kind: Int
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    override fun invoke(scope: AnimationScope<Float, AnimationVector1D>) {
        val delta = scope.value - lastValue.element
        val before = state.offsetState.value
        state.offsetState.value = (before + delta).coerceIn(state.minimumOffset, state.maximumOffset)
        val consumed = state.offsetState.value - before
        lastValue.element = scope.value
        remainingVelocity.element = scope.velocity
        if (abs(delta - consumed) > 0.5f) {
            scope.cancelAnimation()
        }
    }
}
