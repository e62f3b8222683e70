/*
 * Shows rejection reasons as radio-button rows and reports a pick through onReasonSelect. It keeps
 * no selection of its own, so the checked row changes only when the caller updates selected.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.meetings.ZentaDorReasonUiModel

/** The rejection reasons, one row each; a tap picks the row's reason ([onReasonSelect]); [selected] is checked. */
@Composable
fun ReasonsList(
    reasons: List<ZentaDorReasonUiModel>,
    onReasonSelect: (ZentaDorReasonUiModel) -> Unit,
    selected: State<ZentaDorReasonUiModel?>?,
) {
    Column {
        reasons.forEach { reason ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onReasonSelect(reason) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Reasons are matched by id, so a copy with the same id counts as checked, and a
                // null state or value checks no row. The row and its button both report the same
                // reason.
                RadioButton(selected = selected?.value?.id == reason.id, onClick = { onReasonSelect(reason) })
                Text(text = reason.body.orEmpty())
            }
        }
    }
}
