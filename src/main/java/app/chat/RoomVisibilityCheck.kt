package chat

import kotlinx.coroutines.CoroutineScope

class RoomVisibilityCheck(
    val room: MessagesViewModel,
    val index: Int
) {

    suspend fun check(scope: CoroutineScope) {
        // onCheckFinished is skipped if execute throws.
        room.onCheckStarted()
        val useCase = room.getUserUseCase
        val hidden = useCase.execute(index)
        // The effect is only set when the use case reports hidden.
        if (hidden) {
            room.setEffect(MessagesEffect(room, 0))
        }
        room.onCheckFinished()
    }
}
