package chat.viewmodel

import kotlinx.coroutines.sync.withPermit

class ObserveChatLambda(
    private val viewModel: ChatViewModel,
    private val userId: Long,
    private val phone: String?
) {
    suspend fun invoke() {
        // Loading runs inside the block given to withPermit, so requestQueue decides when
        // it runs.
        viewModel.requestQueue.withPermit {
            LoadMessagesLambda(viewModel, userId, phone).invoke()
        }
    }
}
