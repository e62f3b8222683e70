package app.ui.content2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that calls state.hide() inside the caller's coroutine.
 */
@OptIn(ExperimentalMaterialApi::class)
class DelayedStateEffect(
    val state: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        state.hide()
    }
}
