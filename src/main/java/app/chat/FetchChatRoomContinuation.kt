package app.chat

import A2.l0_2
import chat.model.ThreadDataModel
import app.ui.awaitTask
import app.ui.toThreadDataModel

import com.google.android.gms.tasks.TaskCompletionSource
import java.util.HashMap

private suspend fun fetchChatRoom(
    repository: ThreadInitiator,
    chatRoomId: String
): ThreadDataModel? {
    val ref = repository.threadsReference.b(chatRoomId)
    val repo = ref.a
    val result = TaskCompletionSource<q7.a_2>()
    // Reads the current value once on the database thread
    repo.k(l0_2(repo, ref, result, repo, 14, false))

    // You can await this in a coroutine to get the DataSnapshot
    val snapshot = result.task.awaitTask()
    // This is null when the node is missing or is not a map, so the function returns null rather
    // than throwing.
    val map = snapshot.a.c.getValue() as? HashMap<*, *>
    return map?.toThreadDataModel()
}
