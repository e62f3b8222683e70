package app.session2

import Sj.h0_2

internal suspend fun delayCoroutine(task: h0_2) {
    // Only delegates to task.y(), and any suspension or exception comes from that call.
    task.y()
}
