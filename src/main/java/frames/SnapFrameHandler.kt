package frames

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import ui.fling.FlingState

/** Each frame of the snap to the nearer end sets the offset to the animated value. */
class SnapFrameHandler(
    @JvmField val state: FlingState,
    @JvmField val kind: Int
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    override fun invoke(scope: AnimationScope<Float, AnimationVector1D>) {
        state.offsetState.value = scope.value
    }
}
