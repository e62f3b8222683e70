/*
 * Hands a ChatDateGrouper to userUpdatesSource.collect, suspending until collection returns.
 */
package chat

class ObserveMessagesAction(private val chatRepository: MessagesViewModel) {
    suspend operator fun invoke() {
        chatRepository.userUpdatesSource.collect(ChatDateGrouper(chatRepository, 1))
    }
}
