package app.user

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DelayedEmitter(
    val viewModel: UserViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.loadUserId()
        // With no timeout, only the user id is loaded. Otherwise UserUpdatesEmitter is launched on
        // viewModel.viewModelScope and not awaited.
        val delay = viewModel.timeoutMillis ?: return
        viewModel.viewModelScope.launch(
            block = UserUpdatesEmitter(viewModel, delay.toLong(), null),
        )
    }
}
