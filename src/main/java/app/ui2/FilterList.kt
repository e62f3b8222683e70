package app.ui2

import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.hilt.navigation.compose.hiltViewModel
import app.directory.intent.PassSelectedEvent
import app.directory.model.MeetingFilterValue
import app.favorites3.FavouritesViewModel

/**
 * The directory's filter tabs, the selected one marked ([defaultIndex] until one is). A tab's click
 * selects its filter in the directory's view model (the screen's own, from its navigation entry).
 */
@Composable
fun FilterList(filterList: SnapshotStateList<MeetingFilterValue>, defaultIndex: Int) {
    val viewModel = hiltViewModel<FavouritesViewModel>()
    val selectedIndex = filterList.indexOfFirst { it.isSelected }.takeIf { it >= 0 } ?: defaultIndex
    // With no filters there is no tab to mark, and the row's indicator reads the selected tab.
    if (filterList.isEmpty()) return
    ScrollableTabRow(selectedTabIndex = selectedIndex.coerceIn(0, filterList.lastIndex)) {
        filterList.forEach { filter ->
            Tab(
                selected = filter.isSelected,
                onClick = { viewModel.screenEvents(PassSelectedEvent(filter.filterId)) },
                text = { Text(filter.title.orEmpty()) }
            )
        }
    }
}
