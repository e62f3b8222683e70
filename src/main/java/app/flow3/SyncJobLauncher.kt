/*
 * Runs five view-model loads concurrently on the receiver scope and returns only after all have
 * finished.
 */
package app.flow3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SyncJobLauncher(private val viewModel: ReminderSettingsViewModel) {

    suspend fun CoroutineScope.run() {
        val jobs = setOf(
            async { viewModel.loadItems() },
            async { viewModel.loadEntries() },
            async { viewModel.loadSlots() },
            // ResumeActionCoroutine is itself a suspend block run on this scope
            async(block = ResumeActionCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit),
            async { viewModel.loadLabels() }
        )

        // Awaits in set order; a failed load's exception is rethrown here.
        jobs.forEach { it.await() }
    }


}
