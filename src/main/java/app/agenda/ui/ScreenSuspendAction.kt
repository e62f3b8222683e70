/*
 * Suspending action that runs Flows.collect with a StateReader over state and a CollectBlock built
 * from state and content.
 */
package app.agenda.ui

import app.functions.Callback3
import components.Flows

class ScreenSuspendAction(
    private val state: State,
    private val content: Callback3<*, *, *, *>
) : suspend () -> Unit {

    override suspend fun invoke() {
        val owner = state
        val reader = StateReader(owner, 3)
        val block = CollectBlock(owner, content, null)
        Flows.collect(reader, block)
    }
}
