/*
 * Runs the first load of the chat screen. loadCurrentUserId must finish before sendMessage,
 * because sendMessage does nothing while the user id is null.
 */
package chat.viewmodel

class InitChatLambda(private val viewModel: ChatViewModel) {
    suspend fun invoke() {
        viewModel.showLoadingSkeleton()
        viewModel.loadCurrentUserId()
        viewModel.sendMessage(null)
    }
}
