/*
 * Draws a bordered, clickable card for one notification entry and converts a notification data
 * model into the domain model. The card is a pure view: it holds no state, and its selection look
 * and click handling come entirely from its caller.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppShapes
import app.theme.BorderColor
import app.model2.NotificationDomainModel
import com.selderia.techne_summit.modules.notification.data.model.NotificationDataModel

/**
 * Shows an icon followed by text inside a full-width card with a one-dp border; `modifier` is
 * applied to the card, not to the clickable row.
 */
@Composable
fun NotificationItem(
    modifier: Modifier,
    iconRes: Int,
    data: String,
    isSelected: Boolean = false,
    onClick: () -> Unit,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = AppShapes.medium,
        border = BorderStroke(1.dp, BorderColor),
    ) {
        // The click target is the row with its 16 dp padding, so taps anywhere inside the card's
        // content area trigger `onClick`.
        Row(
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is treated as decorative, so accessibility services read only the text.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
            )
            Text(
                text = data,
                modifier = Modifier.padding(start = 8.dp),
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            )
        }
    }
}

/**
 * Copies each field one to one into the domain model, with no renaming, defaulting or validation.
 */
fun NotificationDataModel.toEntity(): NotificationDomainModel {
    return NotificationDomainModel(
        actionId = actionId,
        body = body,
        clickAction = clickAction,
        createdAt = createdAt,
        id = id,
        seen = seen,
        title = title,
        type = type,
        token = token,
    )
}
