package app.lambda

import dismiss.DismissHandle
import dismiss.DismissHandleImpl

import kotlinx.coroutines.delay

import node.NodeState

/** Waits briefly, then activates [sessionStore] and triggers [onDone] if present. */
class DelayedDismissAction(
    val sessionStore: NodeState,
    val onDone: DismissHandle?,
) {
    suspend operator fun invoke() {
        // Activation waits 300 ms; onDone, when present, must be a DismissHandleImpl.
        delay(300L)
        NodeState.activate(sessionStore)
        onDone?.let { (it as DismissHandleImpl).trigger() }
    }
}
