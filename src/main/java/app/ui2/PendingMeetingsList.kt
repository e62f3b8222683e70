package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meeting4.MeetingActionHandler
import app.paging.PageItem
import app.paging4.PagingController
import app.theme.AppShapes
import app.ui.Text
import app.ui.cardOutline
import com.selderia.techne_summit.R
import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel

/**
 * The pending meeting requests under a header whose close icon calls [onClose]: the pages
 * [requestPager] loaded, each request a card; pulling calls [onRefresh] ([refreshing] shows the
 * indicator); reaching the end loads the next page.
 */
@Composable
fun RejectionReasonsList(
    refreshing: MutableState<Boolean>?,
    onRefresh: () -> Unit,
    requestPager: PagingController,
    onClose: () -> Unit,
) {
    val page by requestPager.pagingData.state.collectAsState()
    Column(modifier = Modifier.fillMaxSize()) {
        HeaderBar(
            title = stringResource(R.string.pending_meetings),
            iconRes = R.drawable.ic_close,
            modifier = Modifier.padding(horizontal = 16.dp),
            onIconClick = onClose,
        )
        PullRefreshScreen(refreshing = refreshing?.value == true, onRefresh = onRefresh) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(page.items) { item ->
                    val meeting = (item as? PageItem)?.content?.data as? MeetingUiModel
                    if (meeting != null) PendingMeetingCard(meeting)
                }
                item {
                    when {
                        page.isLoading -> Unit
                        page.items.isEmpty() ->
                            Text(text = stringResource(R.string.pending_meetings_empty), modifier = Modifier.padding(16.dp))
                        // The end of the list is shown: the next page loads, once per list size.
                        !page.endReached -> LaunchedEffect(page.items.size) {
                            runCatching { requestPager.loadMore() }
                        }
                    }
                }
            }
        }
    }
}

/** A pending request: its issuer, day and time, and its accept, decline and details buttons. */
@Composable
fun PendingMeetingCard(meeting: MeetingUiModel) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .cardOutline(AppShapes.medium)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(text = meeting.meetingIssuer?.name, style = MaterialTheme.typography.titleMedium)
        Text(text = meeting.meetingIssuer?.title)
        meeting.eventMeetingSlot?.let { slot -> Text(text = slot.formatSlotTime()) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = { MeetingActionHandler(meeting, 3).invoke() }) {
                Text(text = stringResource(R.string.accept_meeting_request))
            }
            OutlinedButton(onClick = { MeetingActionHandler(meeting, 2).invoke() }) {
                Text(text = stringResource(R.string.decline_meeting_title))
            }
            TextButton(onClick = { MeetingActionHandler(meeting, 4).invoke() }) {
                Text(text = stringResource(R.string.view_meeting_details))
            }
        }
    }
}
