package app.ui2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.collapsing.CollapsingBehavior
import app.links.ConnectionLinkUIModel
import app.theme.AppTypography
import app.theme.DividerColor
import app.theme.PrimaryBackground
import app.ui.shimmer
import app.user2.UserUiModel
import coil.compose.AsyncImage
import com.selderia.techne_summit.R

/**
 * ConnectionsContent's page, the own profile: the user (photo, name, job and company, email; a
 * shimmer while [isLoading]) in a header that collapses as the rows scroll, the rows that open the
 * user's pages, the connection links, and the switch-event tip ("Try it" / "Got it"). The ticket
 * dialogs show while their flags are set and clear them when closed.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun ConnectionsPage(
    user: State<UserUiModel?>,
    showTicketDetailsDialog: MutableState<Boolean>,
    showPersonalTicketDetailsDialog: MutableState<Boolean>,
    collapsingBehavior: CollapsingBehavior,
    isLoading: Boolean,
    isSwitchEventTutorialVisible: State<Boolean>,
    onBackButtonClicked: () -> Unit,
    onTryItClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
    onGotItClicked: () -> Unit,
    onYourQrClicked: () -> Unit,
    onScanQrClicked: () -> Unit,
    onUserTicketClicked: () -> Unit,
    openTito: () -> Unit,
    openEditProfile: () -> Unit,
    userTalleZo: State<List<ConnectionLinkUIModel>?>,
    onAddConnectionLinkClicked: () -> Unit,
    context: Context,
) {
    // The status bar insets push the back button below the status bar, while the background still
    // fills the whole page behind it.
    Column(modifier = Modifier.fillMaxSize().background(PrimaryBackground).windowInsetsPadding(WindowInsets.statusBars)) {
        IconButton(onClick = onBackButtonClicked) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        // The header takes 1 minus the behaviour's fraction. With fraction 0.25, expanded is 0.75,
        // so the photo is 40 + 24 × 0.75 = 58dp and the vertical padding is 4 + 16 × 0.75 = 16dp.
        ProfileHeader(user.value, isLoading, 1f - collapsingBehavior.fraction)
        // nestedScroll hands the list's scroll deltas to collapsingBehavior, the same object whose
        // fraction sizes the header above, so scrolling the rows is what collapses the header.
        LazyColumn(modifier = Modifier.fillMaxSize().nestedScroll(collapsingBehavior)) {
            // The tip row is the list's first item only while the flag holds; once it turns false
            // the rows below move up into its place.
            if (isSwitchEventTutorialVisible.value) {
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) gives the tip text whatever width the two buttons leave, so a
                        // long text wraps instead of pushing the buttons off the row.
                        Text(
                            text = stringResource(R.string.profile_switch_event_tutorial),
                            style = AppTypography.body,
                            modifier = Modifier.weight(1f),
                        )
                        // Each button only forwards its callback; clearing
                        // isSwitchEventTutorialVisible is left to whoever owns that state.
                        TextButton(onClick = onTryItClicked) {
                            Text(text = stringResource(R.string.profile_switch_event_try_it))
                        }
                        TextButton(onClick = onGotItClicked) {
                            Text(text = stringResource(R.string.tutorial_got_it))
                        }
                    }
                }
            }
            // The six fixed rows each pass one callback to ProfileRow; their order here is the
            // order on screen.
            item { ProfileRow(R.string.profile_edit, openEditProfile) }
            item { ProfileRow(R.string.profile_links, onAddConnectionLinkClicked) }
            item { ProfileRow(R.string.profile_ticket, onUserTicketClicked) }
            item { ProfileRow(R.string.profile_personal_ticket, onYourQrClicked) }
            item { ProfileRow(R.string.profile_personal_qr, onScanQrClicked) }
            item { ProfileRow(R.string.settings, onSettingsClicked) }
            // The divider separates the fixed rows from the user's connection links below it.
            item { Divider(color = DividerColor, modifier = Modifier.padding(vertical = 8.dp)) }
            // A null link list counts as empty, so no link rows show until the list arrives; each
            // link row calls its own onClick.
            items(userTalleZo.value.orEmpty()) { link ->
                Text(
                    text = link.handle,
                    style = AppTypography.body,
                    modifier = Modifier.fillMaxWidth().clickable(onClick = link.onClick).padding(horizontal = 20.dp, vertical = 12.dp),
                )
            }
        }
    }

    // The dialogs are drawn outside the Column, driven only by their flags; dismissing sets the
    // flag to false, which removes the dialog on the next recomposition.
    if (showTicketDetailsDialog.value) {
        // The confirm button clears the flag before calling openTito, so the dialog is closed by
        // the time the ticket opens.
        AlertDialog(
            onDismissRequest = { showTicketDetailsDialog.value = false },
            title = { Text(text = stringResource(R.string.ticket_details_heading)) },
            text = { Text(text = user.value?.name.orEmpty()) },
            confirmButton = {
                TextButton(onClick = {
                    showTicketDetailsDialog.value = false
                    openTito()
                }) {
                    Text(text = stringResource(R.string.profile_ticket_link))
                }
            },
        )
    }
    // With no user or no QR URL the model is null, so the 240dp image has nothing to load.
    if (showPersonalTicketDetailsDialog.value) {
        AlertDialog(
            onDismissRequest = { showPersonalTicketDetailsDialog.value = false },
            title = { Text(text = stringResource(R.string.profile_personal_ticket)) },
            text = {
                AsyncImage(
                    model = user.value?.qrCodeImageUrl,
                    contentDescription = null,
                    modifier = Modifier.size(240.dp),
                )
            },
            confirmButton = {
                TextButton(onClick = { showPersonalTicketDetailsDialog.value = false }) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
        )
    }
}

/** The user's photo (from 64dp, shrinking to 40dp as the header collapses: [expanded] from 1 to 0), name, job and company, email. */
@Composable
private fun ProfileHeader(user: UserUiModel?, isLoading: Boolean, expanded: Float) {
    // The vertical padding goes from 20dp when the header is open (expanded 1) to 4dp when it is
    // collapsed (expanded 0).
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = (4 + 16 * expanded).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The clip comes before the background, so the DividerColor fill is circular and shows
        // behind a missing or still loading photo.
        AsyncImage(
            model = user?.image,
            contentDescription = null,
            modifier = Modifier.size((40 + 24 * expanded).dp).clip(CircleShape).background(DividerColor),
        )
        Spacer(modifier = Modifier.width(16.dp))
        // The shimmer covers the text column only; the photo keeps its own background while
        // loading.
        Column(modifier = Modifier.shimmer(isLoading)) {
            Text(text = user?.name.orEmpty(), style = AppTypography.titleMedium)
            // Null and blank parts are dropped before joining, so a single known part shows alone
            // with no dash: job "Designer" with company "" gives "Designer".
            Text(
                text = listOfNotNull(user?.jobTitle, user?.companyName).filter { it.isNotBlank() }.joinToString(" - "),
                style = AppTypography.body,
            )
            Text(text = user?.email.orEmpty(), style = AppTypography.caption)
        }
    }
}

/**
 * One full-width row labelled by the string resource title. clickable comes before padding, so the
 * padding is part of the tap area.
 */
@Composable
private fun ProfileRow(title: Int, onClick: () -> Unit) {
    Text(
        text = stringResource(title),
        style = AppTypography.body,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 14.dp),
    )
}
