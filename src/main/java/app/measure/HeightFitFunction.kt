package app.measure

import androidx.compose.runtime.State
import app.spotlight.SpotlightViewState

/**
 * The spotlight overlay's dim (StoryViewer): the current step's background alpha ([alpha]) while its
 * target's top lies within the screen's height ([screenHeight], in pixels as the bounds are) or no
 * bounds are known yet; none once the target is below the screen.
 */
class HeightFitFunction(
    private val screenHeight: Float,
    private val state: SpotlightViewState,
    private val alpha: State<*>,
) : () -> Float {

    override fun invoke(): Float {
        val top = state.spotlightList.firstOrNull()?.rect?.top
        return if (top == null || top <= screenHeight) (alpha.value as Number).toFloat() else 0f
    }
}
