/*
 * Holds a pixel offset between a minimum and a maximum. FlingBehaviorAdapter moves it during
 * nested scrolling, and settle finishes it after a fling. The offset starts at the maximum.
 * collapsedFraction, derived from this state, decides in settle whether the offset is animated and
 * which end it snaps to. The adapter is built last, so it reads the same mutable states that the
 * animations write.
 */
package ui.fling

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import calculations.DensityOffsetCalculation
import frames.SnapFrameHandler
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import lambdas.DecayFrameHandler

/**
 * Offset state driven by nested scrolling that settles to the minimum or maximum offset
 * after a fling.
 */
class FlingState(
    density: Density,
    minimumOffset: Dp,
    maximumOffset: Dp,
    reverseDirection: Boolean,
    val decayProvider: AnimationSpec<Float>?,
    val decayAnimationSpec: DecayAnimationSpec<Float>?,
) {
    /** Minimum offset in pixels. */
    val minimumOffset: Float = with(density) { minimumOffset.toPx() }

    /** Maximum offset in pixels. */
    val maximumOffset: Float = with(density) { maximumOffset.toPx() }

    /** Current offset, starting at the maximum. */
    val offsetState = mutableFloatStateOf(this.maximumOffset)

    /**
     * derivedStateOf runs its calculation only when value is read. Passing this before
     * construction ends therefore lets the calculation see the fields initialised later.
     */
    val derivedOffset = derivedStateOf(DensityOffsetCalculation(16, density, this))

    /**
     * settle reads this value as a Number, and it decides both whether settling happens and which
     * end is chosen.
     */
    val collapsedFraction = derivedStateOf(FlingStateCalculation(this, 0))

    /** Sum of the vertical scroll consumed by the content. */
    val velocityState = mutableFloatStateOf(0.0f)

    /**
     * The constructor's reverseDirection is kept only by the adapter, which forwards it to settle.
     */
    val flingBehavior = FlingBehaviorAdapter(this, reverseDirection)

    companion object {
        // The frame handlers are cast to the animation block type, and these casts can't be
        // checked at runtime.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        suspend fun settle(
            state: FlingState,
            reverseDirection: Boolean,
            velocity: Float,
            decayAnimationSpec: DecayAnimationSpec<Float>?,
            decayProvider: AnimationSpec<Float>?
        ): Velocity {
            val fraction = state.collapsedFraction
            // When reverseDirection is false nothing is animated, and a zero velocity is returned.
            if (!reverseDirection) {
                return Velocity.Zero
            }
            // A fraction below 0, or exactly 1, skips settling. A fraction of 0 or 0.3 continues.
            if ((fraction.value as Number).toFloat() < 0.0f || (fraction.value as Number).toFloat() == 1.0f) {
                return Velocity.Zero
            }
            // The remaining velocity starts as the fling velocity and is held by reference, so the
            // decay handler can change what settle finally returns.
            val remainingVelocity = Ref.FloatRef()
            remainingVelocity.element = velocity
            // The decay runs only with a spec and a speed above 1. A velocity of 0.5 goes straight
            // to the snap.
            if (decayAnimationSpec != null && abs(velocity) > 1.0f) {
                val lastValue = Ref.FloatRef()
                // The decay starts from 0 with the fling velocity. The handler receives lastValue,
                // the state and remainingVelocity by reference on each frame.
                AnimationState(initialValue = 0.0f, initialVelocity = velocity).animateDecay(
                    decayAnimationSpec,
                    false,
                    DecayFrameHandler(lastValue, state, remainingVelocity, 6)
                        as AnimationScope<Float, AnimationVector1D>.() -> Unit
                )
            }
            if (decayProvider != null) {
                // Snap to the nearer end depending on how far the offset has collapsed
                AnimationState(initialValue = state.offsetState.value).animateTo(
                    if ((fraction.value as Number).toFloat() < 0.5f) state.minimumOffset else state.maximumOffset,
                    decayProvider,
                    block = SnapFrameHandler(state, 21) as AnimationScope<Float, AnimationVector1D>.() -> Unit
                )
            }
            // Only the vertical part is returned. If no decay ran, this is the unchanged fling
            // velocity.
            return Velocity(0.0f, remainingVelocity.element)
        }
    }
}
