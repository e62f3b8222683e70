/*
 * Shows a filter sheet with a title, a select-all row, a scrolling list of check-box options and
 * cancel and done buttons, plus a section heading and a time-range slider row used alongside it.
 * The sheet only reads the model held in the sheet state. Each tap goes out through a callback, so
 * any change to the checks shows up only after the caller updates that model. TimeRangeRow works
 * the same way: it reads the range model and hands slider moves to the model's own onValueChanged.
 */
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
    // Read once for each composition; when it is null, the sheet shows an empty title and the two
    // buttons, with no select-all row or options.
    val model = sheet.value
    Text(
        text = model?.title?.asString(LocalContext.current) ?: "",
        style = MaterialTheme.typography.h6,
        modifier = Modifier.padding(16.dp),
    )
    if (model != null) {
        // A tap anywhere on the row sends the opposite of the current selectAll, while the check
        // box sends its new value; either way nothing changes until onSelectAll's handler updates
        // the model.
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onSelectAll(!model.selectAll) }.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(checked = model.selectAll, onCheckedChange = { onSelectAll(it) })
            Text(text = stringResource(R.string.filter_options_select_all))
        }
        // weight(1f, fill = false) caps the list at the height left in the column, so a long list
        // scrolls and the buttons stay visible, while a short list keeps its own height.
        Column(modifier = Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState())) {
            // All rows are composed at once, with no lazy list, so every item in a long list is
            // composed.
            model.items.forEach { item -> OptionRow(item, onOptionChecked) }
        }
    }
    // Both buttons get equal width, and whatever onCancel or onConfirm returns is dropped.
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
internal fun SectionTitle(title: String) {
    Text(text = title, style = MaterialTheme.typography.subtitle1, modifier = Modifier.padding(16.dp))
}

/** One option with its check box; a tap sends the option to [onOptionChecked]. */
@Composable
internal fun OptionRow(item: IdentifiedItem, onOptionChecked: (Any?) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onOptionChecked(item) }.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The box's new value is ignored: both the box and the row pass the item itself, so the
        // handler decides how the check flips.
        Checkbox(checked = item.isChecked, onCheckedChange = { onOptionChecked(item) })
        Text(text = item.title)
    }
}

/** The time range's slider over the label list, with the selected start and end. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun TimeRangeRow(range: TimeRangeUiModel) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = stringResource(R.string.filter_options_time), style = MaterialTheme.typography.subtitle1)
        // The float slider ends are cut down with toInt() and used as label indices, and an index
        // past the list shows an empty string; for example, labels [9:00, 10:00, 11:00] with a
        // 0f..2f selection read "9:00 - 11:00".
        Text(
            text = "${range.list.getOrNull(range.selectedTimeRange.start.toInt()) ?: ""} - " +
                (range.list.getOrNull(range.selectedTimeRange.endInclusive.toInt()) ?: ""),
        )
        Spacer(modifier = Modifier.padding(4.dp))
        // steps counts the stops between the two ends, so n labels give n−2 steps and n snap
        // positions over valueRange; with fewer than two labels it stays at 0 and the slider moves
        // freely.
        RangeSlider(
            value = range.selectedTimeRange,
            onValueChange = range.onValueChanged,
            valueRange = range.timeRange,
            steps = (range.list.size - 2).coerceAtLeast(0),
        )
    }
}
