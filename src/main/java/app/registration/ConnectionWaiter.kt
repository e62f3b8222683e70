package app.registration

import androidx.compose.material.ModalBottomSheetState

class ConnectionWaiter(
    private val awaitable: ModalBottomSheetState
) {
    suspend fun waitForConnection() {
        // When isVisible is true, show() is never called and this returns immediately.
        if (awaitable.isVisible) {
            return
        } else {
            awaitable.show()
        }
    }
}
