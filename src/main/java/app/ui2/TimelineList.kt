package app.ui2

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.theme.HeaderTitleColor
import app.theme.HintColor

/**
 * The chosen day's time line: an entry a start time (shimmer entries stand for a time line still
 * loading), the one whose time stamp is [selectedId] in bold, a passed one greyed; it doesn't
 * scroll while refreshing.
 */
@Composable
fun TimelineList(
    modifier: Modifier,
    timeLineList: List<TechneTimeLineUseItem>,
    onTimeLineItemClicked: (TechneTimeLineUseItem) -> Unit,
    selectedId: State<String?>,
    isRefreshing: Boolean,
) {
    LazyRow(modifier = modifier, userScrollEnabled = !isRefreshing) {
        items(timeLineList.filterNot { it.showShimmer }) { item ->
            val selected = item.timeStamp == selectedId.value
            TextButton(onClick = { onTimeLineItemClicked(item) }) {
                Text(
                    text = item.time,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                    color = if (item.hasPassed) HintColor else HeaderTitleColor,
                )
            }
        }
    }
}
