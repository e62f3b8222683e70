package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import directory.ActionsUiModel

/**
 * The profile's action buttons while the member loads: one placeholder a button, taking no clicks. A button
 * shows for each of the member's [title], [description] and [ticket] known so far (one at least).
 */
@Composable
fun ActionButtonsLoading(
    modifier: Modifier?,
    title: String?,
    description: String?,
    ticket: String?,
    actions: ActionsUiModel?,
    exhibitorId: String?,
) {
    val count = listOfNotNull(title, description, ticket).size.coerceAtLeast(1)
    Row(modifier = (modifier ?: Modifier).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        repeat(count) {
            Box(modifier = Modifier.weight(1f).height(40.dp).background(AppColors.iconBackground, RoundedCornerShape(8.dp)))
        }
    }
}
