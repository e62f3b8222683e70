package app.session2

import kotlinx.coroutines.Job

internal suspend fun delayCoroutine(task: Job) {
    // Only delegates to task.join(), and any suspension or exception comes from that call.
    task.join()
}
