package app.agenda.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref

/**
 * Animates from [startValue] to [targetValue], updating the float states on every frame
 * through [OffsetUpdater], and then calls [onFinished] if it is set.
 */
class AnimateThenCallback(
    private val startValue: Float,
    private val targetValue: Float,
    private val onFinished: (() -> Unit)?,
    private val useStart: Boolean,
    private val startState: MutableFloatState,
    private val endState: MutableFloatState,
    private val offsetState: State<(ClosedFloatingPointRange<Float>) -> Unit>,
    private val startPosition: Ref.FloatRef,
    private val endPosition: Ref.FloatRef,
    private val size: ClosedFloatingPointRange<Float>,
) {
    suspend fun run() {
        // animateTo suspends until the animation ends, so onFinished runs only after the last
        // frame. The initial velocity is 0.
        Animatable(startValue).animateTo(
            targetValue,
            ConstantsHolder.animationSpec,
            0f,
            OffsetUpdater(
                useStart, startState, endState, offsetState,
                startPosition, endPosition, size,
            ),
        )
        // If the coroutine is cancelled, animateTo throws a CancellationException, so onFinished
        // is not called.
        onFinished?.invoke()
    }
}
