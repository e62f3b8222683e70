package app.contact.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.links.ConnectionLinkUIModel
import app.theme.AppTypography
import app.theme.DividerColor
import app.theme.PrimaryBackground
import app.user2.UserUiModel
import coil.compose.AsyncImage
import com.selderia.techne_summit.R

/**
 * The own profile page: the user (photo, name, job and company; a shimmer user shows empty), the
 * rows that open the user's pages, the ticket, the connection links, and the switch-event tip;
 * pull to refresh. A network error replaces the page with the retry prompt. The ticket dialogs
 * show while their flags are set and clear them when closed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ContactDetailContent(
    user: State<UserUiModel?>,
    links: State<List<ConnectionLinkUIModel>?>,
    networkError: State<Boolean>,
    isRefreshing: State<Boolean>,
    showTicketDetailsDialog: MutableState<Boolean>,
    showPersonalTicketDetailsDialog: MutableState<Boolean>,
    isSwitchEventTutorialVisible: State<Boolean>,
    onRefresh: () -> Unit,
    onCloseClicked: () -> Unit,
    onEditProfileClicked: () -> Unit,
    onEditLinksClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
    onPersonalQrClicked: () -> Unit,
    onMyAgendaClicked: () -> Unit,
    onMessagesClicked: () -> Unit,
    onNotificationsClicked: () -> Unit,
    onTicketClicked: () -> Unit,
    onPersonalTicketClicked: () -> Unit,
    onTicketLinkClicked: () -> Unit,
    onDismissTutorial: () -> Unit,
) {
    val screenModifier = Modifier
        .fillMaxSize()
        .background(PrimaryBackground)
        .windowInsetsPadding(WindowInsets.statusBars)
    if (networkError.value) {
        Column(modifier = screenModifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = stringResource(R.string.retry_prompt), style = AppTypography.body)
            TextButton(onClick = onRefresh) {
                Text(text = stringResource(R.string.retry))
            }
        }
        return
    }
    val refreshState = rememberPullRefreshState(isRefreshing.value, onRefresh)
    Box(modifier = screenModifier.pullRefresh(refreshState)) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                IconButton(onClick = onCloseClicked) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
            item { ProfileHeader(user.value) }
            if (isSwitchEventTutorialVisible.value) {
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.profile_switch_event_tutorial),
                            style = AppTypography.body,
                            modifier = Modifier.weight(1f),
                        )
                        TextButton(onClick = onDismissTutorial) {
                            Text(text = stringResource(R.string.tutorial_got_it))
                        }
                    }
                }
            }
            item { ProfileRow(R.string.profile_edit, onEditProfileClicked) }
            item { ProfileRow(R.string.profile_links, onEditLinksClicked) }
            item { ProfileRow(R.string.profile_ticket, onTicketClicked) }
            item { ProfileRow(R.string.profile_personal_ticket, onPersonalTicketClicked) }
            item { ProfileRow(R.string.profile_personal_qr, onPersonalQrClicked) }
            item { ProfileRow(R.string.profile_my_agenda, onMyAgendaClicked) }
            item { ProfileRow(R.string.profile_messages, onMessagesClicked) }
            item { ProfileRow(R.string.profile_notifications, onNotificationsClicked) }
            item { ProfileRow(R.string.settings, onSettingsClicked) }
            item { Divider(color = DividerColor, modifier = Modifier.padding(vertical = 8.dp)) }
            items(links.value.orEmpty()) { link ->
                Text(
                    text = link.handle,
                    style = AppTypography.body,
                    modifier = Modifier.fillMaxWidth().clickable(onClick = link.onClick).padding(horizontal = 20.dp, vertical = 12.dp),
                )
            }
        }
        PullRefreshIndicator(isRefreshing.value, refreshState, Modifier.align(Alignment.TopCenter))
    }

    if (showTicketDetailsDialog.value) {
        AlertDialog(
            onDismissRequest = { showTicketDetailsDialog.value = false },
            title = { Text(text = stringResource(R.string.ticket_details_heading)) },
            text = { Text(text = user.value?.name.orEmpty()) },
            confirmButton = {
                TextButton(onClick = {
                    showTicketDetailsDialog.value = false
                    onTicketLinkClicked()
                }) {
                    Text(text = stringResource(R.string.profile_ticket_link))
                }
            },
        )
    }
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

@Composable
private fun ProfileHeader(user: UserUiModel?) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = user?.image,
            contentDescription = null,
            modifier = Modifier.size(64.dp).clip(CircleShape).background(DividerColor),
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column {
            Text(text = user?.name.orEmpty(), style = AppTypography.titleMedium)
            Text(
                text = listOfNotNull(user?.jobTitle, user?.companyName).filter { it.isNotBlank() }.joinToString(" - "),
                style = AppTypography.body,
            )
            Text(text = user?.email.orEmpty(), style = AppTypography.caption)
        }
    }
}

@Composable
private fun ProfileRow(title: Int, onClick: () -> Unit) {
    Text(
        text = stringResource(title),
        style = AppTypography.body,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 14.dp),
    )
}
