package app.chat

import Q5.f
import Uj.s_2

import app.callback.EventCallback
import app.lambda.ActionLambda

/**
 * Listens to one room's messages for as long as scope stays open.
 */
private suspend fun childListenerFlow(
    scope: s_2<*>,
    repository: ThreadInitiator,
    chatRoomId: String
) {
    val ref = repository.messagesReference.b(chatRoomId)
    val listener = EventCallback(scope, 23)
    // The listener is attached before suspending, so events can reach scope straight away.
    ref.a(listener)

    // Keeps the flow open until it is closed, then runs the cleanup block
    scope.f(ActionLambda(11, ref, listener))
}
