package app.recommendations.ui

import app.ui.ViewModelStateHandler
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.dialog.choice.ChoiceDialogEvent
import app.feature.SessionsViewModel
import app.lambda.ShowMessage
import app.navigation.LocalNavController
import app.navigation.OpenItemEvent
import app.navigation.destinations.NetworkMemberProfileDestination
import app.navigation.destinations.RequestMeetingScreenDestination
import app.paging.PageItem
import app.paging4.PagingController
import app.session.SessionUIModel
import app.swipe.Side
import app.swipe.SwipeHandler
import app.swipe.swipeDragGesture
import app.ui.ViewModelSupport
import coil.compose.AsyncImage
import matching.MatchMaking
import matching.MatchingDialogUIModel
import matching.RecommendedUserUIModel
import meeting.ui.model.MeetingMemberUiModel
import meetingdetail.MeetingDetailEvent
import title.UpdateTitleAction
import userevent.BravanoTabSelected
import userevent.DismissMatchingDialog
import userevent.HideMatchMakingTutorial
import userevent.OpenTechneUserScreen
import userevent.RecommendationsViewState
import userevent.RefreshRecommendations
import userevent.RetryClicked
import userevent.SessionsTabSelected
import userevent.ShowMatchMakingTutorialClicked
import userevent.SwitchScreenModeClicked
import userevent.UserAction
import userevent.UserTabSelected
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The recommendations tab. Matchmaking mode: the suggested members as cards, swiped right to show
 * interest and left to skip, a match dialog when an interest is accepted, the tutorial. Recommendations
 * mode: the recommended members, exhibitors and sessions, a tab each. Users who may switch modes get
 * a switch.
 */
@Composable
fun RecommendationsContent(viewModel: SessionsViewModel?) {
    val screenViewModel = viewModel ?: hiltViewModel<SessionsViewModel>()
    val state = remember(screenViewModel) {
        screenViewModel.getLoadingState() as? RecommendationsViewState ?: RecommendationsViewState()
    }
    val navController = LocalNavController.current
    val context = LocalContext.current
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }
    val send: (UserAction) -> Unit = { screenViewModel.dispatchEvent(it) }
    val mode = state.screenMode.value
    val matchMaking = mode == MatchMaking

    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(if (matchMaking) R.string.recommendations_matchmaking_title else R.string.recommendations_title),
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.weight(1f),
            )
            if (matchMaking) {
                TextButton(onClick = { send(ShowMatchMakingTutorialClicked) }) {
                    Text(text = stringResource(R.string.recommendations_how_it_works))
                }
            }
            if (state.canSwitchScreenMode.value) {
                TextButton(onClick = { send(SwitchScreenModeClicked) }) {
                    Text(text = stringResource(if (matchMaking) R.string.recommendations_title else R.string.recommendations_matchmaking_title))
                }
            }
        }
        if (state.isRefreshing.value) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        when {
            mode == null -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            matchMaking -> MatchmakingCards(state, send) { navController.navigate("matching_activity_screen") }
            else -> RecommendationLists(screenViewModel, state, selectedTab, send)
        }
    }

    if (matchMaking && state.showMatchMakingTutorial.value) {
        AlertDialog(
            onDismissRequest = { send(HideMatchMakingTutorial) },
            title = { Text(text = stringResource(R.string.recommendations_how_it_works)) },
            text = { Text(text = stringResource(R.string.recommendations_tutorial)) },
            confirmButton = {
                TextButton(onClick = { send(HideMatchMakingTutorial) }) {
                    Text(text = stringResource(R.string.recommendations_tutorial_done))
                }
            },
        )
    }
    state.matchingDialogData.firstOrNull()?.let { MatchDialog(it) }

    // The view model's one-shot updates: a member's or exhibitor's profile, a session, a chat thread,
    // a meeting request with a match, a message, a tab.
    val onUpdate: (Any) -> Unit = remember(navController, context) { { update ->
        when (update) {
            is OpenTechneUserScreen -> navController.navigate(
                NetworkMemberProfileDestination.buildRoute(update.member.uniqueId, update.userType ?: directory.User).route
            )
            // AgendaDetailsDestination's route.
            is OpenItemEvent -> navController.navigate("agenda_details_screen/${update.id}")
            is UpdateTitleAction -> navController.navigate("chat_details_screen/${update.title}")
            is ChoiceDialogEvent -> navController.navigate(
                RequestMeetingScreenDestination.buildRoute(
                    MeetingMemberUiModel(update.user.uniqueId, update.user.name, update.user.image, update.user.title),
                    null,
                ).route
            )
            is ShowMessage -> Toast.makeText(context, update.text, Toast.LENGTH_LONG).show()
            is MeetingDetailEvent -> when (update.kind) {
                18 -> selectedTab.intValue = 2
                19 -> selectedTab.intValue = 1
                20 -> selectedTab.intValue = 0
            }
        }
    } }
    ViewModelStateHandler(screenViewModel)
    ViewModelSupport.ViewModelContent(screenViewModel, onUpdate)
}

/**
 * The suggested members as a stack of cards (the last of the list on top); a card swiped away is
 * hidden until a failed skip brings it back. All caught up, the user may look for more or check the
 * recent activity (the first commit's matchmaking body takes onCheckRecentActivityClicked there).
 */
@Composable
private fun MatchmakingCards(state: RecommendationsViewState, send: (UserAction) -> Unit, onCheckRecentActivityClicked: () -> Unit) {
    val users = state.recommendedUsersList.value.filterNotNull()
    val scope = rememberCoroutineScope()
    val handlers = remember { mutableMapOf<Int, SwipeHandler>() }
    BoxWithConstraints(modifier = Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
        val width = with(LocalDensity.current) { maxWidth.toPx() }
        users.forEach { card ->
            card.state = handlers.getOrPut(card.uniqueId) {
                SwipeHandler(
                    scope, Side.None, width, null,
                    onSwipeLeft = { card.onSwipedLeft?.invoke(card) },
                    onSwipeRight = { card.onSwipeRight?.invoke(card) },
                    onCancelSwipe = { card.onCancelSwipe?.invoke(card) },
                )
            }
        }
        val shown = users.filter { abs(it.state.offsetState.value.x) < width }
        when {
            state.networkError.value && users.isEmpty() -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = stringResource(R.string.recommendations_load_failed))
                Button(onClick = { send(RetryClicked) }) { Text(text = stringResource(R.string.recommendations_retry)) }
            }
            shown.isEmpty() && !state.isRefreshing.value -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = stringResource(R.string.recommendations_all_caught_up))
                Button(onClick = { send(RefreshRecommendations) }) { Text(text = stringResource(R.string.recommendations_refresh)) }
                TextButton(onClick = onCheckRecentActivityClicked) { Text(text = stringResource(R.string.recommendations_recent_activity)) }
            }
            else -> shown.takeLast(2).forEach { card -> key(card.uniqueId) { MatchCard(card, scope) } }
        }
    }
}

@Composable
private fun MatchCard(card: RecommendedUserUIModel, scope: kotlinx.coroutines.CoroutineScope) {
    val handler = card.state
    val offset by handler.offsetState
    val settling = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .offset { IntOffset(offset.x.roundToInt(), offset.y.roundToInt()) }
            .graphicsLayer { rotationZ = offset.x / 40f }
            .pointerInput(handler) { handler.swipeDragGesture(scope, this, settling) },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Card(modifier = Modifier.fillMaxWidth().aspectRatio(0.8f).clickable { card.onClick?.invoke(card) }) {
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                AsyncImage(model = card.image, contentDescription = null, modifier = Modifier.size(120.dp).clip(CircleShape))
                Spacer(modifier = Modifier.size(16.dp))
                Text(text = card.name, style = MaterialTheme.typography.titleLarge)
                card.title?.let { Text(text = it) }
                card.companyName?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            OutlinedButton(onClick = { handler.launchSwipe(Side.Left) }, modifier = Modifier.weight(1f)) {
                Text(text = stringResource(R.string.recommendations_skip))
            }
            Button(onClick = { handler.launchSwipe(Side.Right) }, modifier = Modifier.weight(1f)) {
                Text(text = stringResource(R.string.recommendations_show_interest))
            }
        }
    }
}

/** The match an accepted interest opens: its action (a meeting request), the member's profile, close. */
@Composable
private fun MatchDialog(dialog: MatchingDialogUIModel) {
    val other = if (dialog.iAmSender) dialog.receiver else dialog.sender
    AlertDialog(
        onDismissRequest = { dialog.onDismissClicked.invoke() },
        title = { Text(text = stringResource(R.string.recommendations_match_title)) },
        text = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                AsyncImage(model = other?.image, contentDescription = null, modifier = Modifier.size(72.dp).clip(CircleShape))
                Text(text = other?.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
                Text(text = stringResource(dialog.actionDescription))
                TextButton(onClick = { dialog.onOpenMatchingUserProfile.invoke() }) {
                    Text(text = stringResource(R.string.recommendations_open_profile))
                }
            }
        },
        confirmButton = {
            TextButton(onClick = { dialog.onActionClick.invoke() }) { Text(text = stringResource(dialog.actionText)) }
        },
        dismissButton = {
            TextButton(onClick = { dialog.onDismissClicked.invoke() }) { Text(text = stringResource(R.string.recommendations_close)) }
        },
    )
}

/** The recommended members, exhibitors and sessions, a tab each; the view model picks the tab shown. */
@Composable
private fun RecommendationLists(
    viewModel: SessionsViewModel,
    state: RecommendationsViewState,
    selectedTab: MutableIntState,
    send: (UserAction) -> Unit,
) {
    val tabs = listOf(
        R.string.recommendations_members to UserTabSelected,
        R.string.recommendations_exhibitors to BravanoTabSelected,
        R.string.recommendations_sessions to SessionsTabSelected,
    )
    TabRow(selectedTabIndex = selectedTab.intValue) {
        tabs.forEachIndexed { index, (label, event) ->
            Tab(selected = selectedTab.intValue == index, onClick = { send(event) }, text = { Text(text = stringResource(label)) })
        }
    }
    if (state.networkError.value) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(R.string.recommendations_load_failed), modifier = Modifier.weight(1f))
            TextButton(onClick = { send(RetryClicked) }) { Text(text = stringResource(R.string.recommendations_retry)) }
        }
    }
    val list = when (selectedTab.intValue) {
        0 -> viewModel.favouritesEffects
        1 -> viewModel.userState1
        else -> viewModel.sessionsEffects
    }
    PagedRows(list)
}

@Composable
private fun PagedRows(controller: PagingController) {
    val page by controller.pagingData.state.collectAsState()
    val rows = page.items.map { (it as PageItem).content.data }
    if (rows.isEmpty() && page.endReached) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(text = stringResource(R.string.recommendations_empty))
        }
        return
    }
    LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        items(rows) { row ->
            when (row) {
                is RecommendedUserUIModel -> MemberRow(row)
                is SessionUIModel -> SessionRow(row)
            }
        }
        if (rows.isNotEmpty() && !page.endReached) {
            item {
                LaunchedEffect(rows.size) { runCatching { controller.loadMore() } }
                Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

@Composable
private fun MemberRow(row: RecommendedUserUIModel) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { row.onClick?.invoke(row) }.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        AsyncImage(model = row.image, contentDescription = null, modifier = Modifier.size(48.dp).clip(CircleShape))
        Column(modifier = Modifier.weight(1f)) {
            Text(text = row.name, style = MaterialTheme.typography.titleMedium)
            row.title?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
            row.companyName?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
        }
        if (row.showChatIcon) {
            TextButton(onClick = { row.onChatClicked?.invoke(0, row) }) {
                Text(text = stringResource(R.string.recommendations_chat))
            }
        }
        TextButton(onClick = { row.onAddToFavorites?.invoke(row) }) {
            Text(text = if (row.isAddedToFavourites) "\u2605" else "\u2606", style = MaterialTheme.typography.titleLarge)
        }
    }
}

@Composable
private fun SessionRow(row: SessionUIModel) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { row.onClick?.invoke(row) }.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = row.title, style = MaterialTheme.typography.titleMedium)
            Text(text = listOf(row.date, row.time, row.venue).filter { it.isNotBlank() }.joinToString(" \u00b7 "), style = MaterialTheme.typography.bodySmall)
        }
        TextButton(onClick = { row.toggleAddToSchedule?.invoke(row) }) {
            Text(text = stringResource(if (row.addedToSchedule) R.string.recommendations_in_agenda else R.string.recommendations_add_to_agenda))
        }
    }
}
