/*
 * Lazily builds one AnimatedValueState per holder and registers its StateCache with the transition
 * once. On every call it rebinds the lambdas and syncs the state with the current segment.
 */
package app.animation

import app.ui.ComposerUtils
import app.ui.MutableStateHolder

/**
 * Creates and caches the animated state of a child animation of [stateHolder].
 */
class AnimationHolder(
    val stateHolder: AnimationTransition,
    val spec: ReleasableHolder,
    label: String
) {
    val cache: MutableStateHolder = ComposerUtils.mutableStateOf(null)

    fun getOrCreate(targetSelector: (Any?) -> Any?, valueProvider: (Any?) -> Any?): AnimatedValueState {
        var value = cache.value as AnimatedValueState?
        val state = stateHolder
        // On first use, the start value and a fresh vector both come from valueProvider applied to
        // the transition's current state.
        if (value == null) {
            val initialValue = valueProvider(state.currentState())
            val vectorSource = valueProvider(state.currentState())
            val sourceVector = spec.toVector.invoke(vectorSource) as AnimationVector
            val vector = sourceVector.newVector()
            val animation = StateCache(state, initialValue, vector, spec)
            value = AnimatedValueState(this, animation, targetSelector, valueProvider)
            cache.value = value
            state.animations.add(animation)
        }

        // Rebinding on each call lets later calls swap the lambdas that updateFrom uses.
        value.valueProvider = valueProvider
        value.targetSelector = targetSelector
        value.updateFrom(state.currentSegment())
        return value
    }
}
