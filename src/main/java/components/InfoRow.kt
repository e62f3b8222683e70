/*
 * Shows a label and, under it, the meeting issuer's name and the formatted slot time. Each of
 * those lines is left out when its value is null.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel

/** A meeting's info under the label [labelRes]: who asked for it and its slot. */
@Composable
fun InfoRow(labelRes: Int, meeting: State<MeetingUiModel?>) {
    Column {
        Text(text = stringResource(labelRes), style = MaterialTheme.typography.labelMedium)
        // Reading meeting.value during composition makes the row recompose when the state changes.
        // A null meeting, issuer or name drops this line.
        meeting.value?.meetingIssuer?.name?.let { Text(text = it, style = MaterialTheme.typography.bodyLarge) }
        meeting.value?.eventMeetingSlot?.let { Text(text = it.formatSlotTime(), style = MaterialTheme.typography.bodyMedium) }
    }
}
