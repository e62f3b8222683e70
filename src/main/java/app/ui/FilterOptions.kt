package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.filter.model.IdentifiedItem
import app.filter.model.TimeRangeUiModel

/**
 * The filter options' list (app/ui/FilterSheet.kt): the days to check ([list]), the tracks and venues rows
 * that open their sheet with the checked count (a progress bar while they load), the session types
 * ([selectedFilters]) and the time range once it is set.
 */
fun LazyListScope.filterOptions(
    list: List<Any>?,
    selectedFilters: List<Any>?,
    showTracksShimmer: MutableState<Boolean>,
    tracksSelected: State<String>,
    onSelectTracksClicked: () -> Unit,
    showVenuesShimmer: MutableState<Boolean>,
    venuesSelected: State<String>,
    onSelectVenueClicked: () -> Unit,
    onFilterOptionChecked: (Any) -> Unit,
    timeRange: MutableState<TimeRangeUiModel?>,
) {
    item { SectionTitle(stringResource(R.string.filter_options_days)) }
    items(list.orEmpty().filterIsInstance<IdentifiedItem>()) { day -> OptionRow(day) { onFilterOptionChecked(it!!) } }
    item { CountRow(stringResource(R.string.common_tag_track), tracksSelected.value, showTracksShimmer.value, onSelectTracksClicked) }
    item { CountRow(stringResource(R.string.common_label_venue), venuesSelected.value, showVenuesShimmer.value, onSelectVenueClicked) }
    item { SectionTitle(stringResource(R.string.filter_options_session_types)) }
    items(selectedFilters.orEmpty().filterIsInstance<IdentifiedItem>()) { type -> OptionRow(type) { onFilterOptionChecked(it!!) } }
    timeRange.value?.let { range -> item { TimeRangeRow(range) } }
}

/** A list the sheet opens: its name and how many of its options are checked. */
@androidx.compose.runtime.Composable
private fun CountRow(title: String, checked: String, loading: Boolean, onOpen: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onOpen() }.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, modifier = Modifier.weight(1f))
        if (loading) LinearProgressIndicator(modifier = Modifier.weight(1f)) else Text(text = checked)
    }
}
