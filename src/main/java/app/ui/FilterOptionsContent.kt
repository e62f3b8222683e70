package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RangeSlider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.filter.model.BaseFilterUiModel
import app.filter.model.IdentifiedItem
import app.filter.model.SessionTypeUiModel
import app.filter.model.TimeRangeUiModel
import app.filter.model.TrackUiModel
import app.filter.model.VenueUiModel
import app.session.SessionDayModel

/**
 * The agenda filter's options: the days and session types to check, the tracks and venues (each
 * opens the options sheet), the time range, and the button that shows the results. A failed load
 * shows a retry instead.
 */
@Composable
fun FilterOptionsContent(
    days: SnapshotStateList<SessionDayModel>?,
    tracks: SnapshotStateList<TrackUiModel>?,
    venues: SnapshotStateList<VenueUiModel>?,
    sessionTypes: SnapshotStateList<SessionTypeUiModel>?,
    timeRange: MutableState<TimeRangeUiModel?>,
    isRefreshing: MutableState<Boolean>,
    networkError: MutableState<Boolean>,
    checkedTracks: State<Any?>,
    checkedVenues: State<Any?>,
    onOptionChecked: (Any?) -> Unit,
    onOpenTracks: () -> Any?,
    onOpenVenues: () -> Any?,
    onBack: () -> Any?,
    onShowResults: () -> Any?,
    onRefresh: () -> Any?,
    onClearAll: () -> Any?,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onBack() }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
            Text(
                text = stringResource(R.string.filter_options_title),
                style = MaterialTheme.typography.h6,
                modifier = Modifier.weight(1f),
            )
            TextButton(onClick = { onClearAll() }) {
                Text(text = stringResource(R.string.filter_options_clear_all))
            }
        }
        if (isRefreshing.value) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        if (networkError.value) {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Text(text = stringResource(R.string.filter_options_load_failed))
                TextButton(onClick = { onRefresh() }) {
                    Text(text = stringResource(R.string.filter_options_retry))
                }
            }
            return@Column
        }
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            SectionTitle(stringResource(R.string.filter_options_days))
            days?.forEach { day -> OptionRow(day, onOptionChecked) }
            Divider()
            CountRow(stringResource(R.string.common_tag_track), checkedTracks.value, tracks?.size ?: 0, onOpenTracks)
            CountRow(stringResource(R.string.common_label_venue), checkedVenues.value, venues?.size ?: 0, onOpenVenues)
            Divider()
            SectionTitle(stringResource(R.string.filter_options_session_types))
            sessionTypes?.forEach { sessionType -> OptionRow(sessionType, onOptionChecked) }
            val range = timeRange.value
            if (range != null) {
                Divider()
                TimeRangeRow(range)
            }
        }
        Button(onClick = { onShowResults() }, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = stringResource(R.string.filter_options_show_results))
        }
    }
}

/**
 * The options sheet (tracks or venues): select all, the options to check, cancel and keep the
 * selection.
 */
@Composable
fun ColumnScope.FilterOptionsSheet(
    sheet: MutableState<BaseFilterUiModel?>,
    onOptionChecked: (Any?) -> Unit,
    onSelectAll: (Any?) -> Unit,
    onCancel: () -> Any?,
    onConfirm: () -> Any?,
) {
    val model = sheet.value
    Text(
        text = model?.title?.asString(LocalContext.current) ?: "",
        style = MaterialTheme.typography.h6,
        modifier = Modifier.padding(16.dp),
    )
    if (model != null) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onSelectAll(!model.selectAll) }.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(checked = model.selectAll, onCheckedChange = { onSelectAll(it) })
            Text(text = stringResource(R.string.filter_options_select_all))
        }
        Column(modifier = Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState())) {
            model.items.forEach { item -> OptionRow(item, onOptionChecked) }
        }
    }
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        TextButton(onClick = { onCancel() }, modifier = Modifier.weight(1f)) {
            Text(text = stringResource(R.string.filter_options_cancel))
        }
        Button(onClick = { onConfirm() }, modifier = Modifier.weight(1f)) {
            Text(text = stringResource(R.string.filter_options_done))
        }
    }
}

@Composable
private fun SectionTitle(title: String) {
    Text(text = title, style = MaterialTheme.typography.subtitle1, modifier = Modifier.padding(16.dp))
}

/** One option with its check box; a tap sends the option to [onOptionChecked]. */
@Composable
private fun OptionRow(item: IdentifiedItem, onOptionChecked: (Any?) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onOptionChecked(item) }.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = item.isChecked, onCheckedChange = { onOptionChecked(item) })
        Text(text = item.title)
    }
}

/** A list the sheet opens: its name and how many of its options are checked. */
@Composable
private fun CountRow(title: String, checked: Any?, total: Int, onOpen: () -> Any?) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onOpen() }.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, modifier = Modifier.weight(1f))
        Text(text = stringResource(R.string.filter_options_checked_count, checked as? Int ?: 0, total))
    }
}

/** The time range's slider over the label list, with the selected start and end. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun TimeRangeRow(range: TimeRangeUiModel) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = stringResource(R.string.filter_options_time), style = MaterialTheme.typography.subtitle1)
        Text(
            text = "${range.list.getOrNull(range.selectedTimeRange.start.toInt()) ?: ""} - " +
                (range.list.getOrNull(range.selectedTimeRange.endInclusive.toInt()) ?: ""),
        )
        Spacer(modifier = Modifier.padding(4.dp))
        RangeSlider(
            value = range.selectedTimeRange,
            onValueChange = range.onValueChanged,
            valueRange = range.timeRange,
            steps = (range.list.size - 2).coerceAtLeast(0),
        )
    }
}
