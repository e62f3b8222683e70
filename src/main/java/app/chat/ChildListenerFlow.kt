package app.chat

import Q5.f
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

import app.callback.EventCallback
import app.lambda.ActionLambda

/**
 * Listens to one room's messages for as long as scope stays open.
 */
private suspend fun childListenerFlow(
    scope: ProducerScope<*>,
    repository: ThreadInitiator,
    chatRoomId: String
) {
    val ref = repository.messagesReference.b(chatRoomId)
    val listener = EventCallback(scope, 23)
    // The listener is attached before suspending, so events can reach scope straight away.
    ref.a(listener)

    // Keeps the flow open until it is closed, then runs the cleanup block
    scope.awaitClose(ActionLambda(11, ref, listener))
}
