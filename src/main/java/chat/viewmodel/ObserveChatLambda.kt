package chat.viewmodel

class ObserveChatLambda(
    private val viewModel: ChatViewModel,
    private val userId: Long,
    private val phone: String?
) {
    suspend fun invoke() {
        // Loading runs inside the block given to observeCameraFlow, so requestQueue decides when
        // it runs.
        viewModel.requestQueue.observeCameraFlow {
            LoadMessagesLambda(viewModel, userId, phone).invoke()
        }
    }
}
