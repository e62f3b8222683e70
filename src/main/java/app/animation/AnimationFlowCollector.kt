package app.animation

import app.channels.ReceiveResults
import app.channels.ValueChannel
import coroutine.start.CoroutineLauncher
import coroutine.start.CoroutineScope
import app.ui.MutableState

/**
 * Reads target values from [sourceFlow] and starts an animation towards the latest one.
 */
class AnimationFlowCollector(
    private val sourceFlow: ValueChannel,
    private val owner: ValueState,
    private val valueFlow: MutableState,
    private val callbackFlow: MutableState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val iterator = sourceFlow.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            // Prefer a newer value that is already waiting in the channel.
            val latest = ReceiveResults.valueOrNull(sourceFlow.tryReceive())
            val stateObj = latest ?: element
            CoroutineLauncher.launch(scope, null, null, ValueChangeCollector(stateObj, owner, valueFlow, callbackFlow), 3)
        }
    }
}
