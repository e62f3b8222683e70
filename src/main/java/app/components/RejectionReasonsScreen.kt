/*
 * Shows an alert dialog for the user's ticket: the Personal type shows a 240 dp QR code image, and
 * any other type shows the user's name. The confirm button opens the ticket link only for the
 * Ticket type when a link exists; otherwise it just closes the dialog.
 */
package app.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.tutorial.model.UserModel
import app.ui.ticket.TicketType
import coil.compose.AsyncImage

/**
 * The home's ticket dialog: the user's personal QR code, or the ticket with the link that opens it
 * ([openLink] with the user's ticket link); [onClose] closes it.
 */
@Composable
fun RejectionReasonsScreen(ticketType: TicketType, user: UserModel, onClose: () -> Unit, openLink: (String) -> Unit) {
    // Read once into a local so that the null check on the confirm button applies to the same
    // value passed to openLink.
    val link = user.ticketEmbeddedLink
    AlertDialog(
        onDismissRequest = onClose,
        title = {
            Text(stringResource(if (ticketType == TicketType.Personal) R.string.profile_personal_ticket else R.string.profile_ticket))
        },
        text = {
            if (ticketType == TicketType.Personal) {
                AsyncImage(model = user.qrCodeImage, contentDescription = null, modifier = Modifier.size(240.dp))
            } else {
                // A null name shows as empty text.
                Text(user.name.orEmpty())
            }
        },
        confirmButton = {
            if (ticketType == TicketType.Ticket && link != null) {
                // The dialog is closed before the link is opened.
                TextButton(onClick = { onClose(); openLink(link) }) { Text(stringResource(R.string.profile_ticket_link)) }
            } else {
                TextButton(onClick = onClose) { Text(stringResource(android.R.string.ok)) }
            }
        },
    )
}
