/*
 * Keeps one child animation's StateCache in step with the transition segment it is read in: each
 * read of value pulls the current segment first, then returns the cached animated value.
 */
package app.animation

import app.ui.ComposeState

/**
 * State whose value follows the current segment of the owning transition.
 */
class AnimatedValueState(
    val animatedValue: AnimationHolder,
    val stateHolder: StateCache,
    var targetSelector: (Any?) -> Any?,
    var valueProvider: (Any?) -> Any?
) : ComposeState {

    fun updateFrom(state: AnimationState) {
        val targetValue = valueProvider(state.targetState())
        val running = animatedValue.stateHolder.isRunning()
        // While the transition runs, both ends and the segment spec are refreshed; otherwise only
        // the target moves.
        if (running) {
            stateHolder.updateValues(
                valueProvider(state.initialState()),
                targetValue,
                targetSelector(state) as SegmentSpec
            )
            return
        }
        stateHolder.updateTarget(targetValue, targetSelector(state) as SegmentSpec)
    }

    override val value: Any?
        get() {
            updateFrom(animatedValue.stateHolder.currentSegment())
            return stateHolder.valueState.value
        }
}
