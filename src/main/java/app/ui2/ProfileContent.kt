package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.event.InfoUIModel
import app.ui.event.UrlClicked
import app.ui.modifiers.screenPadding
import coil.compose.AsyncImage
import directory.ActionsUiModel
import profilestate.ShareClicked
import speaker.ui.SpeakerDetailsUIModel
import ui.fling.FlingState

/**
 * The member profile under its pull to refresh: back, the member's star and share; its picture (folding away as
 * the profile scrolls up), name, title, company and about; show interest and skip while
 * [isUserAboveStandardPass]; its detail rows ([infoList]), links ([userTalleZo] and the member's own) and a
 * speaker's sessions; the send-message panel at the bottom.
 */
@Composable
fun ProfileContent(
    collapsingBehavior: FlingState,
    techneUser: State<MeetingInfoHolder?>,
    onBackClicked: () -> Unit,
    onAddToFavoritesClicked: () -> Unit,
    isUserAboveStandardPass: State<Boolean>,
    listState: LazyListState,
    onSendMessageClicked: () -> Unit,
    infoList: SnapshotStateList<InfoUIModel?>,
    userTalleZo: State<List<String>>,
    onViewDetailsClicked: (String) -> Unit,
    onAddToScheduleClicked: (String) -> Unit,
    onViewDetailsButtonClickedRestricted: () -> Unit,
    actions: ActionsUiModel?,
) {
    val member = techneUser.value
    val isLoading = remember { derivedStateOf { techneUser.value?.getShowShimmer() != false } }
    Column(modifier = Modifier.fillMaxSize().nestedScroll(collapsingBehavior.flingBehavior).screenPadding(0)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBackClicked) {
                Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = null)
            }
            Spacer(modifier = Modifier.weight(1f))
            if (member != null && !member.getShowShimmer()) {
                TextButton(onClick = onAddToFavoritesClicked) {
                    Text(text = if (member.isAddedToFavourites) "\u2605" else "\u2606", style = MaterialTheme.typography.titleLarge)
                }
            }
            IconButton(onClick = { actions?.onEvent?.invoke(ShareClicked) }) {
                Text(text = "\u21AA", style = MaterialTheme.typography.titleLarge)
            }
        }
        if (member != null && !member.getShowShimmer()) {
            val picture = collapsingBehavior.derivedOffset.value
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                AsyncImage(model = member.image, contentDescription = null, modifier = Modifier.size(picture).clip(CircleShape))
                Column {
                    Text(text = member.name.orEmpty(), style = MaterialTheme.typography.titleLarge)
                    member.title?.let { Text(text = it) }
                    member.companyName?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
                }
            }
            val links = userTalleZo.value + listOfNotNull(member.linkedInLink, member.behanceLink, member.facebookLink,
                member.instagramLink, member.xLink).filter { it.isNotBlank() }
            val sessions = (member as? SpeakerDetailsUIModel)?.sessions.orEmpty()
            LazyColumn(state = listState, modifier = Modifier.weight(1f).padding(top = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                member.about?.takeIf { it.isNotBlank() }?.let { about -> item { Text(text = about) } }
                if (isUserAboveStandardPass.value) item {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedButton(onClick = { actions?.onSkip?.invoke(member.uniqueId) }, modifier = Modifier.weight(1f)) {
                            Text(text = stringResource(R.string.member_profile_skip))
                        }
                        Button(onClick = { actions?.onShowInterest?.invoke(member.uniqueId) }, modifier = Modifier.weight(1f)) {
                            Text(text = stringResource(R.string.member_profile_show_interest))
                        }
                    }
                }
                items(infoList.filterNotNull()) { info ->
                    Column {
                        Text(text = stringResource(info.title), style = MaterialTheme.typography.bodySmall)
                        Text(text = info.value)
                    }
                }
                items(links) { link ->
                    TextButton(onClick = { actions?.onEvent?.invoke(UrlClicked(link)) }) { Text(text = link) }
                }
                if (sessions.isNotEmpty()) item {
                    Text(text = stringResource(R.string.member_profile_sessions), style = MaterialTheme.typography.titleMedium)
                }
                items(sessions) { session ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        TextButton(
                            onClick = { if (session.isRestricted) onViewDetailsButtonClickedRestricted() else onViewDetailsClicked(session.id.toString()) },
                            modifier = Modifier.weight(1f),
                        ) { Text(text = session.title) }
                        TextButton(onClick = { onAddToScheduleClicked(session.id.toString()) }) {
                            Text(text = if (session.addedToSchedule) "\u2713" else "+")
                        }
                    }
                }
            }
        } else {
            Spacer(modifier = Modifier.weight(1f))
        }
        ProfileScreens.renderStatusPanel(
            Modifier.fillMaxWidth(),
            isLoading,
            techneUser,
            member?.canMeet == true,
            actions,
            onSendMessageClicked,
        )
    }
}
