/*
 * Suspends while animating the held pager to the stored page index, so invoke must run inside a
 * coroutine.
 */
package app.compose5

import androidx.compose.foundation.pager.PagerState

class ScrollToItemAction(val scrollState: PagerState, val index: Int) {
    suspend operator fun invoke() {
        scrollState.animateScrollToPage(index)
    }
}
