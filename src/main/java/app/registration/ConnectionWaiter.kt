package app.registration

import F0.d1_2

class ConnectionWaiter(
    private val awaitable: d1_2
) {
    suspend fun waitForConnection() {
        // When c() returns true, d() is never called and this returns immediately.
        if (awaitable.c()) {
            return
        } else {
            awaitable.d()
        }
    }
}
