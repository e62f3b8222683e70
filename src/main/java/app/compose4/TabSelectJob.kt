/*
 * Scrolls the pager to the first row in timeStamps whose time equals the selected tab's time, then
 * rewrites timeLineState with its clicked flag cleared. Nothing happens while timeLineClicked is
 * null or true.
 */
package app.compose4

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.agenda2.AgendaRow
import kotlinx.coroutines.CoroutineScope
import pager.PagerUtils
import timeline.TimeLineUiModel
import app.agenda3.TimeLineClickState
import kotlin.collections.getOrNull

suspend fun CoroutineScope.tabSelectJob(timeLineClicked: State<Boolean>?,
                                        pagerState: LazyListState,
                                        timeStamps: List<AgendaRow>,
                                        timeLineState: MutableState<TimeLineClickState>,
                                        tabItems: List<AgendaRow>,
                                        selectedTabTimeStamp: State<TimeLineUiModel?>)
{
    // Returning here leaves timeLineState untouched.
    if (timeLineClicked == null || timeLineClicked.value)
    {
        return
    }

    // Visible item indices are mapped into tabItems; indices past its end are dropped and repeated
    // rows are kept once.
    val visiblePages = pagerState.layoutInfo.visibleItemsInfo
        .mapNotNull { tabItems.getOrNull(it.index) }
        .distinct()
    // True when none of the visible pages shows the selected time stamp
    val isPagerEmpty = visiblePages.isNullOrEmpty() || visiblePages.all { it.time != selectedTabTimeStamp.value?.time }

    val targetPage = timeStamps.indexOfFirst { it.time == selectedTabTimeStamp.value?.time }
    if (timeStamps.isNotEmpty() && targetPage >= 0) {
        if (PagerUtils.isIdle(pagerState) && isPagerEmpty)
            pagerState.animateScrollToItem(targetPage, 0)
        else
        {
            // This branch is reached only when the pager is busy or a visible page already shows
            // the selected time. An idle pager with a pending timeline click returns before the
            // flag is cleared.
            if (timeLineState.value.isTimeLineClicked && PagerUtils.isIdle(pagerState))
            {
                return
            }
            pagerState.animateScrollToItem(targetPage, 0)
        }

    }
    // This also runs when no row matches, so the clicked flag is cleared even without a scroll.
    timeLineState.value = TimeLineClickState(timeLineState.value.timeLine, false)
}
