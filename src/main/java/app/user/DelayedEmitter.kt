package app.user

import androidx.lifecycle.Z_2

class DelayedEmitter(
    val viewModel: UserViewModel,
) : suspend (Sj.y_2) -> Unit {
    override suspend fun invoke(scope: Sj.y_2) {
        viewModel.loadUserId()
        // With no timeout, only the user id is loaded. Otherwise UserUpdatesEmitter is launched on
        // Z_2.i(viewModel) and not awaited.
        val delay = viewModel.timeoutMillis ?: return
        Sj.C_2.w(
            Z_2.i(viewModel),
            null,
            null,
            UserUpdatesEmitter(viewModel, delay.toLong(), null),
            3,
        )
    }
}
