/*
 * Turns a loaded list of chat threads into domain threads, keeping only those whose other
 * participant has stored user info and which the mapper accepts. The result is sorted with
 * NodeComparator(2) and, when a query is given, narrowed to threads whose paired user's name
 * equals it. Any failure, including a failed input Result, comes back as a failed Result.
 */
package app.favourites.work

import chat.model.ThreadDataModel
import app.chat.model.ThreadDomainModel

suspend fun favouriteFilterSuspend(
    query: String?,
    repository: MessagesRepository,
    currentUserId:Long,
    items: Result<List<ThreadDataModel>>
): Result<List<ThreadDomainModel>> {
    return kotlin.runCatching {
        val filteredThreads:MutableList<ThreadDomainModel> = mutableListOf()
        items.getOrThrow().forEach { thread ->
            // The paired user is the first participant that is not the current user
            val pairedUserId = thread.participants?.firstOrNull { it != currentUserId }
            // pairedUserId is null when participants is null or holds only the current user, and
            // the lookup is still called with that null.
            val pairedUserEntity = repository.chatUsersRepository.getChatUserInfo(pairedUserId)
            if (pairedUserEntity != null){
                ThreadMapper.toThreadDomainModel(
                    thread,
                    pairedUserEntity,
                    currentUserId = currentUserId
                )?.let { filteredThreads.add(it) }
            }
        }
        if (query != null){
            return@runCatching filteredThreads.sortedWith(
                NodeComparator(2)
            ).filter {
                // This is an exact match that ignores case, not a substring match, and a null name
                // never matches.
                it.pairUser.name?.equals(query,ignoreCase = true) == true
            }
        }
        return@runCatching filteredThreads.sortedWith(NodeComparator(2))
    }
}
