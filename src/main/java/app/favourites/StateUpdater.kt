/*
 * Logs the launching scope and the state flow's subscriber count, then emits the builder's result
 * as the new state.
 */
package app.favourites

import android.util.Log
import app.mvi.BaseMviState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.emitState(viewModel: MviViewModel, builder: () -> BaseMviState?) {
    val state = viewModel.state
    Log.d("MVI_Practice", "setState coroutineScope: " + this)
    Log.d("MVI_Practice", "setState subscriptionCount: " + state.subscriptionCount.value)
    state.emit(builder())
}
