/*
 * Supplies two small action composables: a circular notification button and a send-message prompt.
 * NotificationIcon adds a 36 dp circle background and the layout id "notification_icon" to the
 * caller's modifier, so a parent layout can find it by id. SendMessageButton places a
 * ClickableItem inside a full-width box with a gradient background.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.ClickableItem
import app.components.ContentButton
import app.theme.AppColors
import app.theme.PrimaryBackground

@Composable
internal fun NotificationIcon(modifier: Modifier = Modifier, onclick : () -> Unit) {
    // The caller's modifier comes first, so the size, circle background and layout id are added
    // after anything the caller already set.
    ContentButton(
        icon = R.drawable.compose_notifications_24px,
        modifier = modifier
            .size(36.dp)
            .background(AppColors.iconBackground, CircleShape)
            .layoutId("notification_icon"),
        onclick = onclick
    )
}

@Composable
internal fun SendMessageButton(
    modifier: Modifier = Modifier,
    loading : Boolean = false,
    onSendMessageClicked : () -> Unit
) {
    if (loading) {
        // The vertical gradient runs from transparent at the top to PrimaryBackground at the
        // bottom of the full-width box.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color.Transparent, PrimaryBackground)))
        ) {
            // ClickableItem gets a fresh Modifier, not the caller's, because the caller's modifier
            // is already used by the outer box. Its padding comes from a dimension resource.
            ClickableItem(
                R.string.button_prompt_message,
                modifier = Modifier.padding(dimensionResource(2131100738)),
                onClick = onSendMessageClicked
            )
        }
    }
}
