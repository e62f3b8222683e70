/*
 * Watches a target's bounds state and passes each value, with route, step and flag, to a
 * ModelCollector until the calling coroutine is cancelled.
 */
package app.canvas

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

internal class TutorialStateCollector(
    private val visible: MutableState<Any?>,
    private val viewModel: app.canvas.EventSender,
    private val route: String,
    private val step: tutorial.Tutorial,
    private val enabled: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Emits the current value first, then only changes unequal to the last.
        snapshotFlow { visible.value }
            .collect(app.canvas.ModelCollector(viewModel, route, step, enabled))
    }
}
