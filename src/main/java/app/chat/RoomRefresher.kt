package chat

import androidx.lifecycle.viewModelScope
import chat.action.ChatDetailsViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mappers.RecordMapper
import screens.ResultMappers

/**
 * Loads the room record for the current user into the view state, then starts loading
 * the thread's messages.
 */
class RoomRefresher(val room: MessagesViewModel) {

    suspend fun refresh(scope: CoroutineScope) {
        // State is only read once the view model is ready.
        MessagesViewModel.awaitReady(room)
        // Without a secondary state nothing is loaded, including messages.
        val user = room.getSecondaryState() ?: return
        val id = user.id
        val thread = (room.currentState() as ChatDetailsViewState?)?.thread
        if (thread != null) {
            thread.value = ResultMappers.mapResult(
                room.favoriteStore.findFavorite(room.roomId, id),
                RecordMapper(4)
            )
        }

        // Read again so messages load only if the state is still present.
        val current = room.getSecondaryState()
        if (current != null) {
            val timestamp = current.id.toLong()
            // Launched in viewModelScope, so refresh returns without waiting and loading stops
            // with the view model.
            room.viewModelScope.launch(room.dispatcher) {
                ThreadLoader(room, timestamp).load(this)
            }
        }
    }
}
