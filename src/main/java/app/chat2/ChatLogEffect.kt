/*
 * Scrolls the list to item 0 and logs when the loading state flags a first entry.
 */
package app.chat2

import androidx.compose.foundation.lazy.LazyListState
import android.util.Log
import chat.action.ChatDetailsViewState
import chat.MessagesViewModel

suspend fun ChatLogEffect(
    uiState: MessagesViewModel,
    listState: LazyListState
) {
    val loadingState =
        uiState.loadingState
    // This throws for a non-null state of another type, while null skips the scroll.
    val state =
        loadingState as ChatDetailsViewState?

    if (state?.firstEnter?.value == true) {
        listState.scrollToItem(0)
        Log.d(
            "Test_chat",
            "ChatDetailsScreen: dnsajhjksa "
        )
    }
}
