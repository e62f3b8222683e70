/*
 * Clears the error and queries getUserByIdUseCase with index. The pair user's profile opens only
 * on a true result, and retry runs either way.
 */
package chat

import chat.action.OpenPairUserProfile
import kotlinx.coroutines.CoroutineScope

class RoomVisibilityCheck(
    val room: MessagesViewModel,
    val index: Int
) {

    suspend fun check(scope: CoroutineScope) {
        room.dismissError()
        val useCase = room.getUserByIdUseCase
        val hidden = useCase.execute(index)
        if (hidden == true) {
            MessagesViewModel.getUiState(room)?.let { room.updateState(OpenPairUserProfile(it.pairUser)) }
        }
        room.retry()
    }
}
