package app.compose4

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import timeline.TimeLineUiModel

/** Content of the timeline box: the list, kept scrolled to the selected item. */
internal fun timelineBoxContent(
    selected: State<TimeLineUiModel?>,
    isVisible: Boolean,
    items: List<TimeLineUiModel>,
    modifier: Modifier,
    onItemClick: (TimeLineUiModel) -> Unit
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val listState = rememberLazyListState()
    // Scroll again whenever the selection or the visibility changes
    LaunchedEffect(selected.value, isVisible) {
        // Only a change in selection or visibility restarts this. A new items list on its own does
        // not scroll again.
        SelectedIndexFinder(items, listState, selected)
    }
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // The same listState is passed here, so the scroll above moves this list.
        TimelineList(items, modifier, listState, onItemClick)
    }
}
