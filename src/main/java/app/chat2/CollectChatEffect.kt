package app.chat2

import F0.I2_2
import J0.b_2
import Vj.a0_2
import chat.MessagesViewModel
import app.image.result.FlowCollectorDispatcher

// Collects changes of the list state into the view model; failures are ignored.
suspend fun CollectChatEffect(
    uiState: MessagesViewModel,
    listState: n0.v_2
) {
    // Any Throwable, cancellation included, is caught and dropped, so this always returns
    // normally.
    runCatching {
        val listChanges = b_2.A(ListStateSnapshot(listState, 0))

        a0_2.j(I2_2(listChanges, 1))
            .c(
                FlowCollectorDispatcher(
                    uiState, 1
                )
            )
    }
}
