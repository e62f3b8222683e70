package app.ui.content2

import pager.PagerState
import runtime.ComposeState

suspend fun scrollToCenter(
    pagerState: PagerState,
    offsetToScroll: Float,
    currentPage: ComposeState<Number>
) {
    // The upper 32 bits of the packed size hold the width.
    val calculateToScroll = (offsetToScroll.toInt() - (pagerState.layoutInfo.packedSize shr 32).toInt()) / 2
    // With offsetToScroll 500 and width 300, the item is scrolled to offset 100.
    pagerState.scrollToItem(currentPage.value.toInt(), calculateToScroll)
}
