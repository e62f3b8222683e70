package chat

import androidx.lifecycle.viewModelScope
import chat.action.ChatDetailsViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.fromRecord

/**
 * Loads the room record for the current user into the view state, then starts loading
 * the thread's messages.
 */
class RoomRefresher(val room: MessagesViewModel) {

    suspend fun refresh(scope: CoroutineScope) {
        // Without a signed-in user nothing is loaded, including messages.
        val user = room.getUserUseCase.execute() ?: return
        val id = user.id.toLong()
        val thread = (room.getLoadingState() as ChatDetailsViewState?)?.thread
        if (thread != null) {
            thread.value = room.chatNotifier.findFavorite(room.conversationId, id).fromRecord { }
            // The opened thread is read: its unseen list is cleared.
            FetchConversationAction(room, id)()
        }

        // Read again so messages load only if the state is still present.
        val current = room.getLoadingState()
        if (current != null) {
            val timestamp = id
            // Launched in viewModelScope, so refresh returns without waiting and loading stops
            // with the view model.
            room.viewModelScope.launch(room.eventHandler) {
                ThreadLoader(room, timestamp).load(this)
            }
        }
    }
}
