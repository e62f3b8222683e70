package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import app.agenda.ui2.SessionsViewModel
import app.agenda2.AgendaHeaderModel
import app.agenda2.AgendaItemUiModel
import app.agenda2.AgendaRow
import app.agenda3.OpenEditMeeting
import app.components.RefreshableContent
import app.items.CollectedItem
import app.navigation.LocalNavController
import app.navigation.destinations.RequestMeetingScreenDestination
import app.navigation.destinations.ScreenRoute
import app.session.SessionBaseUiModel
import app.session.SessionDayModel
import app.session.SessionListHeaderModel
import app.session.SessionUIModel
import app.theme.AppTypography
import app.theme.DividerColor
import app.theme.HeaderTitleColor
import app.theme.HintColor
import app.theme.PrimaryBackground
import com.selderia.techne_summit.R
import meeting.detail.MeetingDetailAction
import timeline.TimeLineUiModel

/**
 * The agenda: a header (title, filter, the pending meetings icon), the chosen day (opens the date
 * picker) and the event's days, the chosen day's time line, the all sessions / My Agenda tabs, then
 * the day's sessions under start-time headers with pull to refresh, or retry after a failed load.
 * My Agenda keeps the sessions added to the schedule and the user's agenda rows.
 */
@Composable
fun AgendaContent(
    isRefreshing: Boolean,
    chosenDay: MutableState<SessionDayModel?>?,
    onRefresh: () -> Unit,
    timeLineItems: List<TimeLineUiModel>?,
    onDaySelected: (SessionDayModel) -> Unit,
    networkError: State<Boolean>,
    onRetry: () -> Unit,
    sessionsDatesList: List<SessionDayModel>,
    onFavouriteClicked: (SessionUIModel) -> Unit,
    onSessionClicked: (Int) -> Unit,
    onMyAgendaClicked: (Boolean) -> Unit,
    onTimeLineItemSelected: (TimeLineUiModel) -> Unit,
    onFilterClicked: () -> Unit,
    selectedTimeLineItem: State<TimeLineUiModel?>,
    userAgendaItems: List<AgendaRow>,
    showMyAgendaScreen: State<Boolean>,
    sessionsWithHeaders: List<SessionBaseUiModel>,
    onDatePickerClicked: () -> Unit,
    sessionsNetworkError: State<Boolean>,
    myAgendaNetworkError: State<Boolean>,
    onPendingIconClicked: () -> Unit,
) {
    val myAgenda = showMyAgendaScreen.value
    Column(modifier = Modifier.fillMaxSize().background(PrimaryBackground)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.title_agenda),
                style = AppTypography.header,
                color = HeaderTitleColor,
                modifier = Modifier.weight(1f),
            )
            IconButton(onClick = onFilterClicked) {
                Icon(painterResource(R.drawable.ic_filter), contentDescription = null)
            }
            IconButton(onClick = onPendingIconClicked) {
                Icon(painterResource(R.drawable.ic_agenda_header), contentDescription = null)
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onDatePickerClicked).padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = chosenDay?.value?.title.orEmpty(), style = AppTypography.titleMedium, modifier = Modifier.weight(1f))
            Icon(painterResource(R.drawable.ic_calendar_date), contentDescription = null)
        }
        LazyRow(modifier = Modifier.fillMaxWidth()) {
            items(sessionsDatesList) { day ->
                TextButton(onClick = { onDaySelected(day) }) {
                    Text(text = day.title, fontWeight = if (day.isChecked) FontWeight.Bold else FontWeight.Normal)
                }
            }
        }
        // Shimmer entries stand for a time line still loading.
        LazyRow(modifier = Modifier.fillMaxWidth()) {
            items(timeLineItems.orEmpty().filterNot { it.showShimmer }) { item ->
                val selected = item.isSelected || item.id == selectedTimeLineItem.value?.id
                TextButton(onClick = { onTimeLineItemSelected(item) }) {
                    Text(
                        text = item.time,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                        color = if (item.hasPassed) HintColor else HeaderTitleColor,
                    )
                }
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            TextButton(onClick = { onMyAgendaClicked(false) }) {
                Text(stringResource(R.string.agenda_all_sessions), fontWeight = if (myAgenda) FontWeight.Normal else FontWeight.Bold)
            }
            TextButton(onClick = { onMyAgendaClicked(true) }) {
                Text(stringResource(R.string.profile_my_agenda), fontWeight = if (myAgenda) FontWeight.Bold else FontWeight.Normal)
            }
        }
        Divider(color = DividerColor)
        val failed = networkError.value || (if (myAgenda) myAgendaNetworkError.value else sessionsNetworkError.value)
        Box(modifier = Modifier.fillMaxSize()) {
            if (failed) {
                Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
                    Text(stringResource(R.string.retry_prompt), color = HintColor)
                    TextButton(onClick = onRetry) { Text(stringResource(R.string.retry)) }
                }
            } else {
                val rows = if (myAgenda) emptyList() else sessionsWithHeaders
                // My Agenda: the user's agenda (sessions and meetings) under its day headers.
                val agendaRows = if (myAgenda) userAgendaItems.filterNot { it is AgendaItemUiModel && it.showShimmer } else emptyList()
                RefreshableContent(isRefreshing = isRefreshing, onRefresh = onRefresh, modifier = Modifier.fillMaxSize()) {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        if (rows.isEmpty() && agendaRows.isEmpty()) {
                            item {
                                Text(
                                    text = stringResource(if (myAgenda) R.string.my_agenda_empty_subtitle else R.string.all_sessions_empty_subtitle),
                                    color = HintColor,
                                    modifier = Modifier.padding(24.dp),
                                )
                            }
                        }
                        items(rows) { row ->
                            when (row) {
                                is SessionListHeaderModel -> Text(
                                    text = row.sessionTime,
                                    style = AppTypography.titleSmall,
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                                )
                                is SessionUIModel -> AgendaSessionRow(row, onSessionClicked, onFavouriteClicked)
                            }
                        }
                        items(agendaRows) { row ->
                            when (row) {
                                is AgendaItemUiModel -> AgendaItemRow(row)
                                is AgendaHeaderModel -> Text(
                                    text = row.sessionTime,
                                    style = AppTypography.titleSmall,
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun AgendaSessionRow(session: SessionUIModel, onSessionClicked: (Int) -> Unit, onFavouriteClicked: (SessionUIModel) -> Unit) {
    // A shimmer row stands for a session still loading: an empty line.
    if (session.showShimmer) {
        Box(modifier = Modifier.fillMaxWidth().padding(24.dp))
        Divider(color = DividerColor)
        return
    }
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onSessionClicked(session.id) }.padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = session.title, style = AppTypography.titleMedium)
            val details = listOf(session.time, session.venue, session.speakerName).filter { it.isNotEmpty() }.joinToString(" · ")
            if (details.isNotEmpty()) {
                Text(text = details, style = AppTypography.caption, color = HintColor)
            }
        }
        TextButton(onClick = { onFavouriteClicked(session) }) {
            Text(stringResource(if (session.addedToSchedule) R.string.session_remove_from_agenda else R.string.session_add_to_agenda))
        }
    }
    Divider(color = DividerColor)
}

/** A row of the user's agenda: its details open through the row's own callback; a meeting can be edited. */
@Composable
private fun AgendaItemRow(item: AgendaItemUiModel) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .clickable { item.onViewDetailsClicked(item.itemId?.toString().orEmpty(), item.type) }
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = (item.title ?: item.name).orEmpty(), style = AppTypography.titleMedium)
            val details = listOfNotNull(item.time.takeIf { it.isNotEmpty() }, item.venue).joinToString(" · ")
            if (details.isNotEmpty()) {
                Text(text = details, style = AppTypography.caption, color = HintColor)
            }
        }
        // A session of the user's agenda (it has a session type) can be removed from it.
        if (item.type != null) {
            TextButton(onClick = { item.onRemoveFromAgenda(item) }) {
                Text(stringResource(R.string.session_remove_from_agenda))
            }
        } else {
            TextButton(onClick = { item.onEditMeetingClicked(item) }) {
                Text(stringResource(R.string.edit_meeting))
            }
        }
    }
    Divider(color = DividerColor)
}

/**
 * The agenda view model's one-shot navigation requests (uiEvent), each taken once: a session's
 * details, from the sessions list or the user's agenda, go to [onSessionDetails] with the session's id;
 * the pending meetings and a meeting's edit (the request-meeting screen) open in the screen's navigation.
 */
@Composable
fun InputField(viewModel: SessionsViewModel, onSessionDetails: (Int) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentOnSessionDetails = rememberUpdatedState(onSessionDetails)
    val navController = LocalNavController.current
    DisposableEffect(viewModel, lifecycleOwner, navController) {
        val observer = Observer<CollectedItem> { item ->
            when (val action = item.take()) {
                is MeetingDetailAction.NavigateToSessionDetails -> currentOnSessionDetails.value(action.sessionId)
                is MeetingDetailAction.NavigateToSession ->
                    action.event.itemId.toIntOrNull()?.let { currentOnSessionDetails.value(it) }
                MeetingDetailAction.NavigateToPendingRequests -> navController.navigate(ScreenRoute.PendingMeetingScreen.route)
                is MeetingDetailAction.NavigateToMeeting -> navController.navigate("meeting_details_screen/${action.meetingId}")
                is OpenEditMeeting -> navController.navigate(RequestMeetingScreenDestination.buildRoute(action.mate, action.id).route)
            }
        }
        viewModel.uiEvent.observe(lifecycleOwner, observer)
        onDispose { viewModel.uiEvent.removeObserver(observer) }
    }
}

/** The agenda view model's failures, shown in a dialog. */
@Composable
fun AgendaEffects(viewModel: SessionsViewModel) {
    CollectViewModelErrors(viewModel) { }
}
