package app.ui.content2

import F0.d1_2
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that calls state.b() inside the caller's coroutine.
 */
class DelayedStateEffect(
    val state: d1_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        state.b()
    }
}
