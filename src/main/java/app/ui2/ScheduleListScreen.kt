/*
 * Renders the schedule screen. ScheduleListScreen gets a ScheduleListViewModel built from the
 * navigation argument and wires the permission, back, link and search callbacks. It then draws a
 * header, the session content, an optional floating button with a badge and a permission dialog,
 * all driven by fields of viewModel.uiModel. SessionList shows sessions in a lazy list and
 * coordinates scrolling through shared state. It jumps to scrollTarget when the list changes and
 * animates to the session whose uniqueId matches timeLine after a timeline click. It also reports
 * the top visible session once scrolling settles.
 */
package app.ui2

import android.Manifest
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.agenda3.TimeLineClickState
import app.common.ViewModelMessages
import app.common.ViewModelNavigation
import app.navigation.LocalNavController
import app.session.SessionBaseUiModel
import app.theme.BadgeColor
import app.theme.dimenResource

@Composable
fun SessionList(
    list: List<SessionBaseUiModel>?,
    onViewDetailsBtnClicked: (SessionBaseUiModel) -> Unit,
    onAddToScheduleBtnClicked: (SessionBaseUiModel) -> Unit,
    onAddToScheduleBtnClickedRestricted: () -> Unit,
    timeLine: State<Int>,
    scrollTarget: State<Int>?,
    startIndex: Int,
    endIndex: Int,
    isTimeLineClicked: MutableState<TimeLineClickState>,
    isOpeningAnotherScreen: MutableState<Boolean>,
    onListScrolled: (SessionBaseUiModel?) -> Unit
) {
    // A null list draws nothing and starts none of the effects below.
    if (list != null) {
        val listState = rememberLazyListState()
        val listHeight = remember { mutableIntStateOf(0) }
        // The derived state is keyed on the first visible index, so it is recreated whenever that
        // index changes. getOrNull yields null when the index is past the end, for example index 0
        // of an empty list.
        val firstVisibleItem = remember(listState.firstVisibleItemIndex) {
            derivedStateOf { list.getOrNull(listState.firstVisibleItemIndex) }
        }

        // Report the item at the top once scrolling has settled
        if (!listState.isScrollInProgress && !isOpeningAnotherScreen.value) {
            // The key true makes this run once each time the branch enters composition. The branch
            // leaves composition while a scroll runs or another screen is opening, and it comes
            // back when both conditions clear, so each settle reports once.
            LaunchedEffect(true) { onListScrolled(firstVisibleItem.value) }
        }

        // Keyed on the list and its first uniqueId, so a new list, or one whose head changed,
        // jumps without animation to scrollTarget's index. A null scrollTarget leaves the position
        // unchanged.
        LaunchedEffect(list, list.firstOrNull()?.uniqueId) {
            scrollTarget?.let { listState.scrollToItem(it.value) }
        }

        if (isTimeLineClicked.value.isEnabled) {
            LaunchedEffect(isTimeLineClicked.value, timeLine.value, scrollTarget) {
                // Runs only while the click state is enabled. If no session has the timeline's
                // uniqueId, the index is -1 and nothing scrolls. Otherwise, scrollTarget's value,
                // or 0, is passed as the scroll offset. In both cases the flag is then cleared, so
                // the effect is not relaunched until another click.
                val index = list.indexOfFirst { it.uniqueId == timeLine.value }
                if (index != -1) listState.animateScrollToItem(index, scrollTarget?.value ?: 0)
                isTimeLineClicked.value = isTimeLineClicked.value.copy(isEnabled = false)
            }
        }

        // Clears the opening-another-screen flag when this list enters composition, which lets the
        // settle report above run again.
        LaunchedEffect(true) { isOpeningAnotherScreen.value = false }

        // The measured list height is stored and passed to every SessionListItem.
        VerticalLazyList(
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { listHeight.intValue = it.height },
            state = listState,
            contentPadding = PaddingValues(top = dimenResource(2131100737), bottom = 80.dp),
            verticalArrangement = Arrangement.spacedBy(dimenResource(2131100711))
        ) {
            items(list) { session ->
                SessionListItem(
                    session = session,
                    startIndex = startIndex,
                    endIndex = endIndex,
                    listHeight = listHeight.intValue,
                    onViewDetailsBtnClicked = onViewDetailsBtnClicked,
                    onAddToScheduleBtnClickedRestricted = onAddToScheduleBtnClickedRestricted,
                    onAddToScheduleBtnClicked = onAddToScheduleBtnClicked
                )
            }
        }
    }
}

@Composable
fun ScheduleListScreen(
    argument: String?,
    viewModel: ScheduleListViewModel = hiltViewModel<ScheduleListViewModel, ScheduleListViewModel.Factory>(
        creationCallback = { factory -> factory.create(argument) }
    )
) {
    val context = LocalContext.current
    // Runs once, on the first composition of the screen.
    LaunchedEffect(true) { onScheduleScreenOpened(context) }

    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val navController = LocalNavController.current

    // These callbacks are remembered without keys. The same lambda instances are kept across
    // recompositions, and they capture the context, viewModel, launcher, keyboard and nav
    // controller from the first composition.
    val onDialogDismissed: (Boolean) -> Unit = remember { { viewModel.onPermissionDialogDismissed(it) } }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        viewModel.onNotificationPermissionResult(context, isGranted)
    }
    // Asks the system for the notification permission. The grant result reaches
    // onNotificationPermissionResult through the launcher callback above.
    val onRequestPermission: () -> Unit = remember { { launcher.launch(Manifest.permission.POST_NOTIFICATIONS) } }
    val onDialogAction: (Boolean) -> Unit = remember { { viewModel.onPermissionDialogAction(it) } }
    // Hides the keyboard, then finishes the hosting Activity. If the context is not an Activity,
    // only the keyboard is hidden.
    val onBackClicked: () -> Unit = remember {
        {
            keyboardController?.hide()
            (context as? Activity)?.finish()
        }
    }
    val onOpenLink: (String) -> Unit = remember { { url -> openLink(context, navController, url) } }
    val onSearchClicked: () -> Unit = remember { { viewModel.onSearchClicked() } }
    val hideDialog = remember { false }

    // Passes listState to collectScrollEvents once, when the screen first composes.
    LaunchedEffect(true) { viewModel.collectScrollEvents(listState) }

    Column(
        modifier = Modifier
            .pointerInput(Unit) { detectTapGestures(onTap = { keyboardController?.hide() }) }
            .shadow(0.dp)
            .imePadding()
            .windowInsetsPadding(WindowInsets.navigationBars)
    ) {
        val title = remember { derivedStateOf { viewModel.title } }
        // Keyed on viewModel.uiModel, so these are recomputed only when uiModel is replaced. A
        // null uiModel gives null values, which hide the floating button and badge below.
        val sessionItems = remember(viewModel.uiModel) { viewModel.uiModel?.sessionItems }
        val isFloatingButtonHidden = remember(viewModel.uiModel) { viewModel.uiModel?.isFloatingButtonHidden }
        val hasBadge = remember(viewModel.uiModel) { viewModel.uiModel?.hasBadge }

        val scrollRequest = viewModel.uiModel?.scrollRequest
        // Relaunches whenever uiModel's scrollRequest changes and asks the view model to scroll
        // listState.
        LaunchedEffect(scrollRequest) { viewModel.scrollToRequestedItem(listState) }

        HeaderBar(title, onBackClicked, onSearchClicked)

        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopEnd) {
            // Providing null turns off overscroll effects for the list content.
            CompositionLocalProvider(LocalOverscrollFactory provides null) {
                ScheduleListContent(listState, viewModel, sessionItems)
            }

            // The button shows only when the flag exists and its value is false.
            if (isFloatingButtonHidden != null && !isFloatingButtonHidden.value) {
                Box(
                    modifier = Modifier
                        .padding(dimenResource(2131099824))
                        .border(0.dp, Color.Transparent, RectangleShape)
                        .align(Alignment.BottomEnd),
                    contentAlignment = Alignment.TopEnd
                ) {
                    FloatingButton(null, onClick = { viewModel.onFloatingButtonClicked() })

                    // Draws a 10 dp circle in BadgeColor at the button's top-end corner when
                    // hasBadge is true.
                    if (hasBadge != null && hasBadge.value) {
                        Box(
                            modifier = Modifier
                                .size(10.dp)
                                .background(BadgeColor, CircleShape)
                                .align(Alignment.TopEnd)
                        )
                    }
                }
            }
        }

        val permissionDialogState = viewModel.uiModel?.permissionDialogState
        if (permissionDialogState != null) {
            // hideDialog is remembered as false and never reassigned, so the dialog appears
            // whenever permissionDialogState is non-null.
            if (!hideDialog) {
                PermissionDialog(permissionDialogState, onDialogDismissed, onRequestPermission, onDialogAction)
            }
        }
    }

    ViewModelMessages(viewModel)

    // Each navigation event from the view model is forwarded to handleScheduleEvent, together with
    // the scope, nav controller, keyboard, link opener and list state.
    ViewModelNavigation(viewModel) { event ->
        handleScheduleEvent(event, coroutineScope, navController, keyboardController, onOpenLink, listState)
    }
}
