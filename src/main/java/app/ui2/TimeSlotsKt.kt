/*
 * Lays out a titled card of time slot items with fixed spacing below it. The title shimmers while
 * any slot has showShimmer set.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import meeting2.MeetingTimeSlotUiModel
import app.ui.shimmer

@Composable
fun TimeSlotList(
    timeSlots: List<MeetingTimeSlotUiModel>,
    selectedDate: MutableState<MeetingTimeSlotUiModel?>,
    onItemClick: (MeetingTimeSlotUiModel) -> Unit
) {
    Column {
        // The title shimmers if even one slot has showShimmer set. With an empty list any() is
        // false, so there is no shimmer.
        ContentButton(
            stringResource(2131821130),
            style = MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.colorScheme.onSurface),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp)
                .shimmer(timeSlots.any { it.showShimmer }),
        )
        ContentCard {
            // The caller's MutableState is passed down unchanged, so the items receive the same
            // object that holds the selected slot.
            TimeSlotItems(timeSlots, onItemClick, selectedDate)
        }
        Spacer(Modifier.height(dimensionResource(2131100738)))
    }
}
