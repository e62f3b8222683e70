/*
 * Shows a "select a date" title above a card that holds the date list. The list, the shared
 * selected-date state and the optional callback are handed straight through to DatesList.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import meeting2.MeetingDateUiModel

const val DEFAULT_DATE_INDEX = 0

@Composable
fun DateStrip2(
    dates: List<MeetingDateUiModel>,
    selectedDate: MutableState<String>,
    onDateSelected: ((String) -> Unit)?
) {
    Column {
        StyledText(
            text = stringResource(R.string.select_a_date),
            style = MaterialTheme.typography.titleSmall.copy(color = MaterialTheme.colorScheme.onSurface),
            textModifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp)
                .shimmer(dates.any { it.isDateSelected })
        )

        SectionCard {
            DatesList(
                dates = dates,
                selectedDate = selectedDate,
                onDateSelected = onDateSelected
            )
        }
    }
}
