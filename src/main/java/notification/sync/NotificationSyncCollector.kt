package notification.sync

import app.legacytext.TextInputEventHandler
import com.selderia.techne_summit.modules.notification.presentation.service.TechneMessagingService
import kotlin.coroutines.cancellation.CancellationException

suspend fun TechneMessagingService.collectNotifications() {
    // Any failure while collecting is swallowed, except cancellation, which is rethrown.
    runCatching {
        // Suspends until the flow ends or fails, passing each emitted value to the handler.
        userLocalDataSource.selectorFlow().collect(
            TextInputEventHandler(this, 20)
        )
    }.onFailure { if (it is CancellationException) throw it }
}
