package chat.viewmodel

/**
 * The first of the two launches in ChatViewModel's init. Its body is empty, as the first launch of
 * the thread list's other version (MessagesScreenViewModel) is.
 */
class StartupLambda(private val viewModel: ChatViewModel) {
    suspend fun invoke() {
    }
}
