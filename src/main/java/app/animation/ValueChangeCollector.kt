/*
 * Animates the ValueState towards expectedValue with the spec held in valueFlow, then passes
 * currentValue() to the callback in callbackFlow, if there is one.
 */
package app.animation

import coroutine.start.CoroutineScope
import app.ui.MutableState

/**
 * Animates [owner] towards [expectedValue] and then notifies the current listener.
 */
class ValueChangeCollector(
    private val expectedValue: Any?,
    private val owner: ValueState,
    private val valueFlow: MutableState,
    private val callbackFlow: MutableState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val c = owner
        // A target equal to the current one starts nothing and calls no callback.
        if (expectedValue == c.targetState.value) {
            return
        }
        val spec = valueFlow.value as AnimationSpec
        owner.animateTo(expectedValue, spec)

        val value = callbackFlow.value as ((Any?) -> Any?)?
        if (value != null) {
            value.invoke(c.currentValue())
        }
    }
}
