/*
 * Stacks three single-line text rows in a column. Each row passes one of the three callbacks to
 * addClickable, and each copies the same base text style with its own colour.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chat.spacing.ChatSpacing
import app.chat.spacing.ChatTypography

@Composable
fun ContactOptions(
    onAddToContacts: () -> Unit,
    onOpenUserProfile: () -> Unit,
    onCancel: () -> Unit
) {
    // baseModifier is the Column's own modifier; it fills the width and paints the background
    // behind all three rows.
    val baseModifier = Modifier.fillMaxWidth().background(Color.f)
    // Three full-width single-line option rows, with 10dp spacers above and below.
    Column(baseModifier, horizontalAlignment = Alignment.r0) {
        Spacer(Modifier.height(10.dp))
        // addClickable sits before padding, so the 20dp padding is inside the tappable area.
        // maxLines 1 with Ellipsis cuts a long label on one line.
        Text(
            stringResource(2131820578),
            Modifier.fillMaxWidth().addClickable(onClicked = onAddToContacts).padding(20.dp),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style =
                ChatTypography.k.copy(
                    color = ChatSpacing.optionText
                )
        )
        // This row's modifier chain and text settings match the one above, so a change to one
        // row's layout needs repeating in the other rows.
        Text(
            text = stringResource(2131821059),
            Modifier.fillMaxWidth().addClickable(onClicked = onOpenUserProfile).padding(20.dp),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ChatTypography.k.copy(color = ChatSpacing.optionText)
        )
        // Only the cancel row uses cancelText. The other two use optionText.
        Text(
            stringResource(2131820630),
            Modifier.fillMaxWidth().addClickable(onClicked = onCancel).padding(20.dp),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style =
                ChatTypography.k.copy(color = ChatSpacing.cancelText)
        )
        // This spacer mirrors the top one, so the rows sit evenly inside the background.
        Spacer(Modifier.height(10.dp))
    }
}
