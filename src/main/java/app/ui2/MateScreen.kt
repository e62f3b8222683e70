package app.ui2

import app.ui.ViewModelStateHandler
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.navigation.LocalNavController
import app.navigation.destinations.RequestMeetingScreenDestination
import app.page.TicketViewModel
import app.ui.ViewModelSupport
import app.ui.event.DirectoryMemberProfileViewState
import app.ui.event.OpenRequestMeeting
import app.ui.event.OpenSessionDetailsAction
import app.ui.event.OpenUrl
import app.ui.event.SessionDetailsAction
import app.ui.event.SessionEvent
import app.ui.event.SessionItemClicked
import app.ui.event.UrlClicked
import coil.compose.AsyncImage
import meetingdetail.MeetingDetailEvent
import profilestate.BackPressed
import profilestate.MessageClicked
import profilestate.Refreshed
import profilestate.SettingsClicked
import profilestate.ShareClicked
import sharing.ShareCommand
import speaker.ui.SpeakerDetailsUIModel

/**
 * The member profile (a user, a session speaker or an exhibitor): the member's picture, name, title
 * and company, its detail rows and links, a speaker's sessions. Members open to matchmaking get
 * show interest and skip; members open to meetings get a meeting request.
 */
object MateScreen {

    @Composable
    operator fun invoke(viewModel: TicketViewModel? = null) {
        val screenViewModel = viewModel ?: hiltViewModel<TicketViewModel>()
        val state = remember { screenViewModel.getLoadingState() ?: DirectoryMemberProfileViewState() }
        val navController = LocalNavController.current
        val context = LocalContext.current
        val uriHandler = LocalUriHandler.current
        val onEvent: (SessionEvent) -> Unit = { event -> state.actions?.onEvent?.invoke(event) }
        val member = state.userUIModel.value

        Column(modifier = Modifier.fillMaxSize().padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onEvent(BackPressed) }) {
                    Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = null)
                }
                Spacer(modifier = Modifier.weight(1f))
                if (member != null && !member.showShimmer) {
                    TextButton(onClick = { onEvent(SettingsClicked) }) {
                        Text(text = if (member.isAddedToFavourites) "\u2605" else "\u2606", style = MaterialTheme.typography.titleLarge)
                    }
                }
                IconButton(onClick = { onEvent(ShareClicked) }) {
                    Text(text = "\u21AA", style = MaterialTheme.typography.titleLarge)
                }
            }
            if (state.isRefreshing.value) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
            }
            if (state.networkError.value) {
                Text(text = stringResource(R.string.member_profile_load_failed))
                Button(onClick = { onEvent(Refreshed) }) {
                    Text(text = stringResource(R.string.member_profile_retry))
                }
            }
            if (member != null && !member.showShimmer) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    AsyncImage(
                        model = member.image,
                        contentDescription = null,
                        modifier = Modifier.size(72.dp).clip(CircleShape),
                    )
                    Column {
                        Text(text = member.name.orEmpty(), style = MaterialTheme.typography.titleLarge)
                        member.title?.let { Text(text = it) }
                        member.companyName?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
                    }
                }
                member.about?.takeIf { it.isNotBlank() }?.let { Text(text = it) }
                // Show interest and skip: for members open to matchmaking (see the view model's load).
                if (state.showMatchmakingViews.value) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedButton(onClick = { state.actions?.onSkip?.invoke(member.uniqueId) }, modifier = Modifier.weight(1f)) {
                            Text(text = stringResource(R.string.member_profile_skip))
                        }
                        Button(onClick = { state.actions?.onShowInterest?.invoke(member.uniqueId) }, modifier = Modifier.weight(1f)) {
                            Text(text = stringResource(R.string.member_profile_show_interest))
                        }
                    }
                }
                if (member.canMeet == true) {
                    Button(onClick = { onEvent(MessageClicked) }, modifier = Modifier.fillMaxWidth()) {
                        Text(text = stringResource(R.string.member_profile_request_meeting))
                    }
                }
                val links = listOfNotNull(member.linkedInLink, member.behanceLink, member.facebookLink, member.instagramLink, member.xLink)
                    .filter { it.isNotBlank() }
                LazyColumn(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(state.infoList.filterNotNull()) { info ->
                        Column {
                            Text(text = stringResource(info.title), style = MaterialTheme.typography.bodySmall)
                            Text(text = info.value)
                        }
                    }
                    items(links) { link ->
                        TextButton(onClick = { onEvent(UrlClicked(link)) }) {
                            Text(text = link)
                        }
                    }
                    val sessions = (member as? SpeakerDetailsUIModel)?.sessions.orEmpty()
                    if (sessions.isNotEmpty()) {
                        item {
                            Text(text = stringResource(R.string.member_profile_sessions), style = MaterialTheme.typography.titleMedium)
                        }
                        items(sessions) { session ->
                            TextButton(onClick = { onEvent(SessionItemClicked(session.id)) }) {
                                Text(text = session.title)
                            }
                        }
                    }
                }
            }
        }

        // The view model's one-shot updates: back, share, a meeting request with the member, a
        // session's details, a link.
        val onUpdate: (Any) -> Unit = remember(navController, context, uriHandler) { { update ->
            when (update) {
                is MeetingDetailEvent -> when (update.kind) {
                    14 -> navController.popBackStack()
                    15 -> share(context, state.userUIModel.value?.name)
                }
                is ShareCommand -> share(context, update.text)
                is OpenRequestMeeting ->
                    navController.navigate(RequestMeetingScreenDestination.buildRoute(update.memberUiModel, null).route)
                // AgendaDetailsDestination's route.
                is OpenSessionDetailsAction -> navController.navigate("agenda_details_screen/${update.sessionId}")
                is SessionDetailsAction -> navController.navigate("agenda_details_screen/${update.sessionId}")
                is OpenUrl -> runCatching { uriHandler.openUri(update.url) }
            }
        } }
        ViewModelStateHandler(screenViewModel)
        ViewModelSupport.ViewModelContent(screenViewModel, onUpdate)
    }

    private fun share(context: android.content.Context, text: String?) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.orEmpty())
        context.startActivity(Intent.createChooser(intent, null))
    }
}
