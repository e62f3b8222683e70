/*
 * Only when already ready, suspends until the awaitable is active; otherwise returns at once.
 */
package app.contact.presenter

import app.agenda.ui.Awaitable

suspend fun watchFlowWhileActiveContinuation(photoFlow: Awaitable) {
    if (photoFlow.isReady()) {
        photoFlow.awaitActive()
    }
}
