/*
 * Runs as the per-frame block of Animatable.animateTo in AnimateThenCallback. Only one of the two
 * states follows the animation, while the other keeps its last value. Each frame, both state
 * values pass through ConstantsHolder.fraction, relative to the two positions, and are
 * interpolated into size. The listener is read from offsetState on every frame, so if the listener
 * is replaced mid-animation, the new one receives the remaining frames.
 */
package app.agenda.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.util.lerp
import kotlin.jvm.internal.Ref

// Per-frame block of an animation: stores the animated value in the start or end state and
// reports the range computed from both states to the current listener.
class OffsetUpdater(
    private val useStart: Boolean,
    private val startState: MutableFloatState,
    private val endState: MutableFloatState,
    private val offsetState: State<(ClosedFloatingPointRange<Float>) -> Unit>,
    private val startPosition: Ref.FloatRef,
    private val endPosition: Ref.FloatRef,
    private val size: ClosedFloatingPointRange<Float>,
) : (Animatable<Float, AnimationVector1D>) -> Unit {
    override fun invoke(p1: Animatable<Float, AnimationVector1D>): Unit {
        if (useStart) startState.floatValue = (p1.value as Number).toFloat()
        else endState.floatValue = (p1.value as Number).toFloat()
        // lerp gives start + (end - start) * fraction. For example, with size 0f..100f, a fraction
        // of 0.25 gives 25f and a fraction of 0.75 gives 75f, producing the range 25f..75f.
        offsetState.value.invoke(
            lerp(
                size.start,
                size.endInclusive,
                ConstantsHolder.fraction(startPosition.element, endPosition.element, startState.floatValue)
            )..lerp(
                size.start,
                size.endInclusive,
                ConstantsHolder.fraction(startPosition.element, endPosition.element, endState.floatValue)
            )
        )
        return Unit
    }
}
