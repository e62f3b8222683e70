package app.ui3

import app.focus.NodeState
import app.input.InputController
import kotlinx.coroutines.delay

class TimedReleaseContinuation(
    private val isTesting: Boolean,
    private val navState: NodeState,
    private val callback: InputController?
) {
    /** When enabled, waits 300 ms, then requests focus and shows the input. **/
    suspend fun run() {
        if (isTesting) {
            // Cancelling during the delay skips both the focus request and the show.
            delay(300)
            navState.requestFocus()
            callback?.show()
        }
    }
}
