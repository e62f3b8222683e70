package notification.sync

import app.legacytext.TextInputEventHandler
import com.selderia.techne_summit.modules.notification.presentation.service.TechneMessagingService

suspend fun TechneMessagingService.collectNotifications() {
    // Any failure while collecting is swallowed.
    runCatching {
        // Suspends until the flow ends or fails, passing each emitted value to the handler.
        userLocalDataSource.selectorFlow().collect(
            TextInputEventHandler(this, 20)
        )
    }
}
