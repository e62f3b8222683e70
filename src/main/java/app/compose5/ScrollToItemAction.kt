package app.compose5

import p0.C_2
import p0.b_2

/**
 * Holds the state and index so the scroll can be started later from a coroutine.
 */
class ScrollToItemAction(val scrollState: b_2, val index: Int) {
    suspend operator fun invoke() {
        C_2.g(scrollState, index)
    }
}
