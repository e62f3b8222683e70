package app.chat2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import F0.I2_2
import chat.MessagesViewModel
import app.image.result.FlowCollectorDispatcher

// Collects changes of the list state into the view model; failures are ignored.
suspend fun CollectChatEffect(
    uiState: MessagesViewModel,
    listState: LazyListState
) {
    // Any Throwable, cancellation included, is caught and dropped, so this always returns
    // normally.
    runCatching {
        val listChanges = snapshotFlow(ListStateSnapshot(listState, 0))

        I2_2(listChanges, 1).distinctUntilChanged()
            .collect(
                FlowCollectorDispatcher(
                    uiState, 1
                )
            )
    }
}
