package app.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.room.RoomDatabase
import com.selderia.techne_summit.R
import com.selderia.techne_summit.modules.home.presentation.HomeActivity
import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

@Composable
fun MeetingDetailContent(
    showNetworkError: State<Boolean>,
    isRefreshing: State<Boolean>,
    collapsingToolBarState: CollapsingToolbarState,
    onRefresh: () -> Unit,
    onBackClicked: () -> Unit,
    onRetry: () -> Unit,
    infoItems: State<List<Any>>,
    meeting: State<MeetingUiModel?>,
    mate: State<MeetingMemberUiModel?>,
    onChatClicked: (MeetingMemberUiModel) -> Unit,
    onCancelMeeting: () -> Unit,
    onChangeTiming: () -> Unit
) {
    // Readers recompose only when the boolean flips, not on every progress change. It is true only
    // at exactly 1f.
    val scrollState = remember {
        derivedStateOf { collapsingToolBarState.progress == 1f }
    }

    if (showNetworkError.value) {
        MeetingErrorScreen(modifier = Modifier.withInsets(0), onRetry = onRetry)
    } else {
        Box(modifier = Modifier.fillMaxSize().withInsets(0)) {
            CollapsingToolbar(
                modifier = Modifier.fillMaxSize(),
                state = collapsingToolBarState,
                exitUntilCollapsed = ScrollStrategy.ExitUntilCollapsed,
                scrollSettings = ScrollSettings(),
                false,
                false,
                null,
                false,
                true,
                header = {
                    ToolbarHeader(
                        collapsingToolBarState = collapsingToolBarState,
                        meeting = meeting,
                        onBackClicked = onBackClicked
                    )
                },
                body = {
                    MeetingBody(
                        isRefreshing = isRefreshing,
                        scrollState = scrollState,
                        onRefresh = onRefresh,
                        mate = mate,
                        onChatClicked = onChatClicked,
                        infoItems = infoItems,
                        meeting = meeting
                    )
                }
            )

            // Shown only once a meeting is loaded, has not started and is not shimmering. Both
            // enter and exit fade over 800 ms.
            AnimatedVisibility(
                visible = meeting.value.run {
                    this != null && this.hasStarted == false && this.showShimmer == false
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp)
                    .align(Alignment.BottomCenter),
                enter = expandVertically() + fadeIn(animationSpec = tween(durationMillis = 800)),
                exit = shrinkVertically() + fadeOut(animationSpec = tween(durationMillis = 800)),
                content = {
                    MeetingTiming(meeting, onChangeTiming, onCancelMeeting)
                }
            )
        }
    }
}

@Composable
fun MeetingMateCard(
    meetingMate: State<MeetingMemberUiModel?>,
    onChatClicked: (MeetingMemberUiModel) -> Unit
) {
    Column {
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = stringResource(id = R.string.meeting_mate),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.screen_horizontal_padding)),
            style = MaterialTheme.typography.titleSmall.copy(
                color = MaterialTheme.colorScheme.onBackground,
            )
        )
        val imageUrl = meetingMate.value?.imageUrl
        val showShimmer = meetingMate.value?.showShimmer
        // Keyed on image URL and shimmer flag only, so a change to the name alone keeps the old
        // avatar data.
        val avatarData = remember(imageUrl, showShimmer) {
            AvatarData(
                meetingMate.value?.name ?: "",
                meetingMate.value?.imageUrl,
                50.dp,
                meetingMate.value?.showShimmer ?: false,
                textStyle = TextStyles.regularStyle.copy(
                    color = Colors.White,
                    fontSize = 16.toScaledSp(),
                )
            )
        }
        Row(
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.screen_horizontal_padding),
                vertical = 10.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Avatar(avatarData)
            Spacer(modifier = Modifier.width(10.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = meetingMate.value?.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .shimmer(
                            meetingMate.value?.showShimmer ?: false,
                            shimmerModifier = Modifier.fillMaxWidth(0.8f)
                        ),
                    style = MaterialTheme.typography.titleSmall.copy(
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                )
                MateTitle(meetingMate.value?.title) {
                    MateTitleText(meetingMate)
                }
            }
            // Reads the mate when clicked, not when composed. While the mate is null the click
            // does nothing.
            val onChatClick = remember(onChatClicked, meetingMate) {
                { meetingMate.value?.let { onChatClicked(it) }; Unit }
            }
            ClickableIcon(
                modifier = Modifier
                    .clip(CircleShape)
                    .shimmer(meetingMate.value != null && meetingMate.value!!.showShimmer),
                icon = R.drawable.ic_chat,
                onClick = onChatClick
            )
        }
    }
}

@Composable
fun MeetingRoute(viewModel: SessionViewModel = hiltViewModel()) {
    val navController = LocalNavController.current
    val localContext = LocalContext.current
    val uriHandler = LocalUriHandler.current
    // A null result from observeFlows falls back to a fresh SessionViewHolder.
    val viewState: SessionViewHolder = remember {
        viewModel.observeFlows() as SessionViewHolder? ?: SessionViewHolder()
    }

    // Outside full screen mode the content keeps clear of the bottom insets
    val isFullScreen = viewState.isFullScreen.value
    val contentModifier = remember(isFullScreen) {
        if (viewState.isFullScreen.value) Modifier else Modifier.withBottomInsets()
    }
    // Built once, in this order: agenda, speakers, sponsors, partners, bravano. Later
    // recompositions keep the first objects.
    val sections = remember {
        ArrayList<Any>().apply {
            add(viewState.agenda)
            add(viewState.speakers)
            add(viewState.sponsors)
            add(viewState.partners)
            add(viewState.bravano)
        }
    }
    val highlights = remember { viewState.highlights }
    val profile = remember { viewState.profile }
    val announcements = remember { viewState.announcements }
    val isRefreshing = remember { viewModel.isRefreshing }
    val selectedTab = remember { viewState.selectedTab }
    val onRefresh = remember { { viewModel.refresh() } }
    val onNotificationsClicked = remember { { viewModel.onNotificationsClicked() } }
    val onAgendaClicked = remember { { viewModel.onAgendaClicked() } }
    val onSpeakersClicked = remember { { viewModel.onSpeakersClicked() } }
    // Captures the context from the first composition, because this remember has no keys.
    val onShareClicked = remember { { viewModel.onShareClicked(localContext, viewState) } }
    val onSponsorsClicked = remember { { viewModel.onSponsorsClicked() } }
    val onExpandClicked = remember { { viewModel.onExpandClicked(viewState) } }
    val onCollapseClicked = remember { { viewModel.onCollapseClicked(viewState) } }
    val onDismissClicked = remember { { viewState.onDismiss() } }
    val onProfileClicked = remember { { viewModel.onProfileClicked() } }

    // Walks the ContextWrapper chain until a HomeActivity is found. It gives null as soon as a
    // context is not a wrapper, so other hosts skip the handler.
    val homeActivity: HomeActivity? = run {
        var currentContext: Context = localContext
        while (currentContext !is HomeActivity) {
            if (currentContext !is ContextWrapper) return@run null
            currentContext = currentContext.baseContext
        }
        currentContext as HomeActivity
    }
    if (homeActivity != null) {
        // Remembered so the same lambda instance is assigned to the activity on every
        // recomposition.
        val stateHandler = remember { { isVisible: Boolean -> viewState.onVisibilityChanged(isVisible) } }
        homeActivity.stateHandler = stateHandler
    }

    SessionScreen(
        contentModifier,
        profile,
        highlights,
        sections,
        isRefreshing,
        announcements,
        selectedTab,
        onSpeakersClicked,
        onAgendaClicked,
        onShareClicked,
        onProfileClicked,
        onSponsorsClicked,
        onExpandClicked,
        onCollapseClicked,
        onDismissClicked,
        onRefresh,
        onNotificationsClicked
    )

    // Keyed so a new nav controller, context or URI handler rebuilds the event handler.
    val onEvent = remember(navController, localContext, uriHandler) {
        { event: SessionEvent -> handleSessionEvent(event, navController, viewState, localContext, uriHandler) }
    }
    CollectSessionEvents(viewModel, onEvent)
    SessionLifecycleEffects(viewModel)
}

/**
 * Picks the context for database work. A transaction dispatcher already in the calling coroutine
 * always wins, so nested calls stay on the transaction's dispatcher.
 */
suspend fun RoomDatabase.resolveCoroutineContext(inTransaction: Boolean): CoroutineContext {
    val elementContext = coroutineContext[TransactionContextElement.Key]?.transactionDispatcher
    // In compatibility mode, with no transaction dispatcher present, inTransaction chooses between
    // transactionContext and the plain scope context.
    if (inCompatibilityMode()) {
        if (elementContext != null) {
            return this.coroutineScope.coroutineContext + elementContext
        }
        if (inTransaction) {
            return this.transactionContext
        }
        return this.coroutineScope.coroutineContext
    }
    // Adding EmptyCoroutineContext leaves the scope context unchanged when no transaction
    // dispatcher is present.
    return this.coroutineScope.coroutineContext + (elementContext ?: EmptyCoroutineContext)
}

fun NavController.navigateToDirectory(filterId: Int) {
    // For example, filterId 3 gives "directory_screen?filterId=3". launchSingleTop keeps a
    // directory screen already on top from being stacked again.
    navigateSafely(Destination("directory_screen?filterId=$filterId")) { launchSingleTop = true }
}

suspend fun <R> performDatabaseOperation(database: RoomDatabase, operation: DatabaseOperation<R>): R {
    if (database.inCompatibilityMode()) {
        // Compatibility mode hands the whole operation to executeCompat and skips the context
        // lookup below.
        return executeCompat({ operation.run(database) }, database)
    }
    // Reached only when the check above has not returned, so this branch depends on
    // inCompatibilityMode() giving a different answer on its second call.
    if (database.inCompatibilityMode() && database.isOpenInternal() && database.inTransaction()) {
        return database.useConnection(false) { operation.run(database) }
    }
    // Always resolved as a transaction context, so compatibility mode without an element
    // dispatcher uses transactionContext.
    val context = database.resolveCoroutineContext(true)
    return withContext(context) { operation.run(database) }
}

suspend fun <R> performInTransaction(
    block: (DatabaseConnection) -> R,
    database: RoomDatabase,
    isReadOnly: Boolean,
    inTransaction: Boolean
): R {
    // In compatibility mode, inside an open transaction, the connection is used on the caller's
    // context with no switch.
    if (database.inCompatibilityMode() && database.isOpenInternal() && database.inTransaction()) {
        return database.useConnection(isReadOnly) { connection -> block(connection) }
    }
    val context = database.resolveCoroutineContext(inTransaction)
    return withContext(context) {
        database.useConnection(isReadOnly) { connection -> block(connection) }
    }
}
