/*
 * Suspends until the awaitable is ready, returning at once when it already is.
 */
package app.contact.presenter

import app.agenda.ui.Awaitable

suspend fun watchFlowContinuation(photoFlow: Awaitable) {
    if (!photoFlow.isReady()) {
        photoFlow.awaitReady()
    }
}
