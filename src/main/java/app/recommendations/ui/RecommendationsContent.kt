/*
 * Draws the recommendations tab from a RecommendationsViewState taken from the SessionsViewModel.
 * Below a title row it shows a spinner, swipeable member cards or the recommendation lists, by
 * screenMode, plus a tutorial dialog and a match dialog. Each user action goes to the view model
 * through dispatchEvent. The view model's one-shot updates come back through ViewModelContent and
 * become navigation or a toast. The card stack keeps one SwipeHandler per member id and stores it
 * on each card. The drag gesture, the like and dislike buttons and the visibility filter all read
 * that handler's offset.
 */
package app.recommendations.ui

import app.ui.ViewModelStateHandler
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import app.swipe.Side
import app.swipe.SwipeHandler
import app.swipe.swipeDragGesture
import app.ui.ViewModelSupport
import coil.compose.AsyncImage
import matching.MatchMaking
import matching.MatchingDialogUIModel
import matching.RecommendedUserUIModel
import meeting.ui.model.MeetingMemberUiModel
import title.UpdateTitleAction
import userevent.DismissMatchingDialog
import userevent.HideMatchMakingTutorial
import userevent.OpenTechneUserScreen
import userevent.RecommendationsViewState
import userevent.RefreshRecommendations
import userevent.RetryClicked
import userevent.ShowMatchMakingTutorialClicked
import userevent.SwitchScreenModeClicked
import userevent.UserAction
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.derivedStateOf
import app.ui.bravano.BravanoScreenUtils
import app.ui2.SwipeableCard
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The recommendations tab. Matchmaking mode: the suggested members as cards (the first commit's
 * SwipeableCard), swiped right to show interest and left to skip, a match dialog when an interest is
 * accepted, the tutorial. Recommendations mode: the first commit's BravanoScreenContent (the recommended
 * members, exhibitors and sessions). Users who may switch modes get a switch. The first commit's body
 * around these pieces (app/ui/MatchmakingScreens.kt's MatchmakingContent) is composer-level code.
 */
@Composable
fun RecommendationsContent(viewModel: SessionsViewModel?) {
    // A view model passed in is used as is; otherwise Hilt provides one.
    val screenViewModel = viewModel ?: hiltViewModel<SessionsViewModel>()
    // Remembered per view model. When getLoadingState is not a RecommendationsViewState, a default
    // state is created and kept for that view model instead.
    val state = remember(screenViewModel) {
        screenViewModel.getLoadingState() as? RecommendationsViewState ?: RecommendationsViewState()
    }
    val navController = LocalNavController.current
    val context = LocalContext.current
    val send: (UserAction) -> Unit = { screenViewModel.dispatchEvent(it) }
    val mode = state.screenMode.value
    // Only MatchMaking counts as card mode. A null mode shows a spinner below, and any other value
    // shows the lists.
    val matchMaking = mode == MatchMaking

    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title follows the mode: the matchmaking title for cards and the recommendations
            // title otherwise.
            Text(
                text = stringResource(if (matchMaking) R.string.recommendations_matchmaking_title else R.string.recommendations_title),
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.weight(1f),
            )
            if (matchMaking) {
                // The how-it-works button exists only in card mode, because the tutorial dialog
                // below is shown only there.
                TextButton(onClick = { send(ShowMatchMakingTutorialClicked) }) {
                    Text(text = stringResource(R.string.recommendations_how_it_works))
                }
            }
            if (state.canSwitchScreenMode.value) {
                TextButton(onClick = { send(SwitchScreenModeClicked) }) {
                    // The switch is labelled with the mode it leads to, which is always the
                    // opposite of the current title.
                    Text(text = stringResource(if (matchMaking) R.string.recommendations_title else R.string.recommendations_matchmaking_title))
                }
            }
        }
        // The thin progress bar is for card mode only; the lists receive isRefreshing themselves.
        if (matchMaking && state.isRefreshing.value) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        when {
            mode == null -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            // The recent-activity button navigates straight to the matching activity route by its
            // string name.
            matchMaking -> MatchmakingCards(state, send) { navController.navigate("matching_activity_screen") }
            else -> RecommendationLists(screenViewModel, state, send)
        }
    }

    // The tutorial is shown only in card mode, so a flag left set after switching to the lists
    // shows nothing.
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
    // Only the first queued match dialog is shown; the next appears once the first leaves the
    // list.
    state.matchingDialogData.firstOrNull()?.let { MatchDialog(it) }

    // The view model's one-shot updates: a member's or exhibitor's profile, a session, a chat thread,
    // a meeting request with a match, a message.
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
        }
    } }
    ViewModelStateHandler(screenViewModel)
    // ViewModelContent delivers the one-shot updates to onUpdate. A member opens its profile
    // route, with User as the type when none is given. An item id opens the agenda details route,
    // and a title opens a chat route. A choice dialog event opens a meeting request for that user,
    // and a message becomes a long toast. Any other update is ignored.
    ViewModelSupport.ViewModelContent(screenViewModel, onUpdate)
}

/**
 * The suggested members as a stack of cards (the last of the list on top); a card swiped away is
 * hidden until a failed skip brings it back. All caught up, the user may look for more or check the
 * recent activity (the first commit's matchmaking body takes onCheckRecentActivityClicked there).
 */
@Composable
private fun MatchmakingCards(state: RecommendationsViewState, send: (UserAction) -> Unit, onCheckRecentActivityClicked: () -> Unit) {
    // Null entries are dropped before any card is set up or counted.
    val users = state.recommendedUsersList.value.filterNotNull()
    val scope = rememberCoroutineScope()
    // Handlers are remembered by member id for as long as this composable lives, so a recomposed
    // card keeps its swipe offset. Entries for members no longer listed stay in the map.
    val handlers = remember { mutableMapOf<Int, SwipeHandler>() }
    BoxWithConstraints(modifier = Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
        // The container width in pixels is the swipe distance that counts as gone.
        val width = with(LocalDensity.current) { maxWidth.toPx() }
        users.forEach { card ->
            card.state = handlers.getOrPut(card.uniqueId) {
                // A new handler starts at Side.None and forwards each swipe outcome to the card's
                // own callback, any of which may be null.
                SwipeHandler(
                    scope, Side.None, width, null,
                    onSwipeLeft = { card.onSwipedLeft?.invoke(card) },
                    onSwipeRight = { card.onSwipeRight?.invoke(card) },
                    onCancelSwipe = { card.onCancelSwipe?.invoke(card) },
                )
            }
        }
        // Cards offset by a full width or more to either side are hidden. With a width of 1000, x
        // = -1000 hides a card while x = 999 still shows it, and a handler moved back under the
        // width shows it again. Only the last two shown cards are composed, keyed by id, with the
        // last drawn on top.
        val shown = users.filter { abs(it.state.offsetState.value.x) < width }
        when {
            // The error view replaces the stack only when no member is loaded; with cards present,
            // the error flag is not shown here.
            state.networkError.value && users.isEmpty() -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = stringResource(R.string.recommendations_load_failed))
                Button(onClick = { send(RetryClicked) }) { Text(text = stringResource(R.string.recommendations_retry)) }
            }
            // The caught-up view needs every card hidden and no refresh running. During a refresh
            // with every card hidden, the area stays empty under the progress bar.
            shown.isEmpty() && !state.isRefreshing.value -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = stringResource(R.string.recommendations_all_caught_up))
                Button(onClick = { send(RefreshRecommendations) }) { Text(text = stringResource(R.string.recommendations_refresh)) }
                TextButton(onClick = onCheckRecentActivityClicked) { Text(text = stringResource(R.string.recommendations_recent_activity)) }
            }
            else -> shown.takeLast(2).forEach { card -> key(card.uniqueId) { MatchCard(card, scope, width) } }
        }
    }
}

/** A card (the first commit's SwipeableCard) that follows the finger; its overlays show how far it is swiped. */
@Composable
private fun MatchCard(card: RecommendedUserUIModel, scope: kotlinx.coroutines.CoroutineScope, width: Float) {
    // The handler was set on the card by MatchmakingCards, which must happen before this card is
    // composed.
    val handler = card.state
    val offset by handler.offsetState
    val settling = remember { mutableStateOf(false) }
    // Progress is the signed fraction of the width: x = -250 with a width of 1000 gives -0.25.
    // derivedStateOf recomputes it as the offset changes.
    val progress = remember(handler) { derivedStateOf { handler.offsetState.value.x / width } }
    // The card tilts one degree per 40 pixels of horizontal offset, so 400 px gives 10 degrees.
    // The drag gesture restarts when the handler changes, and the two buttons launch the same
    // swipe a drag would.
    SwipeableCard(
        modifier = Modifier
            .fillMaxSize()
            .offset { IntOffset(offset.x.roundToInt(), offset.y.roundToInt()) }
            .graphicsLayer { rotationZ = offset.x / 40f }
            .pointerInput(handler) { handler.swipeDragGesture(scope, this, settling) },
        item = card,
        swipeProgress = progress,
        disLikeClicked = { handler.launchSwipe(Side.Left) },
        likeClicked = { handler.launchSwipe(Side.Right) },
    )
}

/** The match an accepted interest opens: its action (a meeting request), the member's profile, close. */
@Composable
private fun MatchDialog(dialog: MatchingDialogUIModel) {
    // The other member is the receiver when this user sent the interest, otherwise the sender. A
    // null one leaves the image empty and the name blank.
    val other = if (dialog.iAmSender) dialog.receiver else dialog.sender
    AlertDialog(
        onDismissRequest = { dialog.onDismissClicked.invoke() },
        title = { Text(text = stringResource(R.string.recommendations_match_title)) },
        text = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                AsyncImage(model = other?.image, contentDescription = null, modifier = Modifier.size(72.dp).clip(CircleShape))
                Text(text = other?.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
                // The description and the action label are string resource ids supplied by the
                // dialog model.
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

/**
 * The recommended members, exhibitors and sessions: the first commit's list content (BravanoScreenContent, pulled
 * down to refresh), under a retry while a load failed.
 */
@Composable
private fun RecommendationLists(viewModel: SessionsViewModel, state: RecommendationsViewState, send: (UserAction) -> Unit) {
    // The retry row sits above the lists and does not replace them, so earlier content stays
    // visible during a failure.
    if (state.networkError.value) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(R.string.recommendations_load_failed), modifier = Modifier.weight(1f))
            TextButton(onClick = { send(RetryClicked) }) { Text(text = stringResource(R.string.recommendations_retry)) }
        }
    }
    // The three list states are remembered here, so their scroll positions are new whenever this
    // function enters composition again, such as after a mode switch. The first callback sends
    // RetryClicked, the second does nothing and the third sends SwitchScreenModeClicked.
    BravanoScreenUtils.BravanoScreenContent(
        Modifier.fillMaxSize(),
        state.canSwitchScreenMode,
        rememberLazyListState(),
        rememberLazyListState(),
        rememberLazyListState(),
        viewModel.userState1,
        viewModel.sessionsEffects,
        viewModel.favouritesEffects,
        state.isRefreshing,
        state.isSessionsListEmpty,
        state.isBravanoListEmpty,
        { send(RetryClicked) },
        {},
        { send(SwitchScreenModeClicked) },
        state.recommendedUserListSize,
    )
}
