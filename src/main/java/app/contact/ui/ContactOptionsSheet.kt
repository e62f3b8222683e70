/*
 * Shows a scanned contact's name and role line above two full-width tap rows, and hands each tap
 * to a caller callback. It reads the contact through a State, so the sheet recomposes when the
 * presenter updates the contact.
 */
package app.contact.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import com.selderia.techne_summit.R
import com.selderia.techne_summit.commons.presentation.model.ContactPerson

/**
 * The sheet of a scanned contact: their name and job, then add to the phone's contacts or remove.
 */
@Composable
fun ContactOptionsSheet(
    contactPerson: State<ContactPerson?>,
    onShareContactClicked: () -> Unit,
    onDeleteContactClicked: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        val contact = contactPerson.value
        // A null contact or a null name shows an empty line rather than hiding the line.
        Text(
            text = contact?.name.orEmpty(),
            style = AppTypography.titleMedium,
            modifier = Modifier.padding(horizontal = 20.dp),
        )
        // Null parts are dropped: jobTitle "Designer" with company null gives "Designer", both
        // present give "Designer - Studio", and both null give empty text.
        Text(
            text = listOfNotNull(contact?.jobTitle, contact?.company).joinToString(" - "),
            style = AppTypography.body,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp),
        )
        // clickable comes before padding, so the whole padded row, not just the text, takes the
        // tap.
        Text(
            text = stringResource(R.string.contact_add),
            style = AppTypography.body,
            modifier = Modifier.fillMaxWidth().clickable(onClick = onShareContactClicked).padding(20.dp),
        )
        Text(
            text = stringResource(R.string.contact_remove),
            style = AppTypography.body,
            modifier = Modifier.fillMaxWidth().clickable(onClick = onDeleteContactClicked).padding(20.dp),
        )
    }
}
