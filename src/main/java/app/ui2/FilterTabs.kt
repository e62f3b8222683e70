/*
 * Draws the agenda's top bar: two text tabs whose selection shows only as bold type, then a filter
 * icon at the far end. The tabs report a choice and change nothing themselves; the caller's
 * myScheduleSelected state decides which label is bold.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.PrimaryBackground
import com.selderia.techne_summit.R

/** The agenda's tabs (all sessions, My Agenda: [onTabChanged] with whether it is My Agenda) and the filter icon. */
@Composable
fun FilterTabs(
    modifier: Modifier,
    onTabChanged: (Boolean) -> Unit,
    onFilterIconClicked: () -> Unit,
    myScheduleSelected: State<Boolean>,
) {
    // Read once so both labels agree on which tab is bold.
    val myAgenda = myScheduleSelected.value
    Row(
        modifier = modifier.fillMaxWidth().background(PrimaryBackground).padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tapping the tab already chosen still reports it.
        TextButton(onClick = { onTabChanged(false) }) {
            Text(stringResource(R.string.agenda_all_sessions), fontWeight = if (myAgenda) FontWeight.Normal else FontWeight.Bold)
        }
        // Weight 1 on the second tab takes the free width, pushing the filter icon to the end.
        TextButton(onClick = { onTabChanged(true) }, modifier = Modifier.weight(1f)) {
            Text(stringResource(R.string.profile_my_agenda), fontWeight = if (myAgenda) FontWeight.Bold else FontWeight.Normal)
        }
        IconButton(onClick = onFilterIconClicked) {
            Icon(painterResource(R.drawable.ic_filter), contentDescription = null)
        }
    }
}
