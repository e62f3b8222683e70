/*
 * Renders the time slots as full-width text rows directly in the caller's layout. It only reads
 * the shared selected state, so the highlight moves only when onItemClick writes the new slot into
 * it.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import meeting2.MeetingTimeSlotUiModel

/** The slots, one a row with its time; the one in [selected] is highlighted, a click goes to [onItemClick]. */
@Composable
fun TimeSlotItems(timeSlots: List<MeetingTimeSlotUiModel>, onItemClick: (MeetingTimeSlotUiModel) -> Unit, selected: MutableState<MeetingTimeSlotUiModel?>) {
    // The rows are emitted eagerly rather than in a lazy list, so the caller needs a Column or a
    // similar stacking parent. A slot with a null id is never highlighted, even if the selected
    // slot also has a null id.
    timeSlots.forEach { slot ->
        val isSelected = slot.id != null && selected.value?.id == slot.id
        // The background and clickable come before the 12dp padding, so both the highlight and the
        // tap area cover the padded margin.
        Text(
            text = slot.formatSlotTime(),
            modifier = Modifier.fillMaxWidth()
                .background(if (isSelected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
                .clickable { onItemClick(slot) }
                .padding(12.dp),
        )
    }
}
