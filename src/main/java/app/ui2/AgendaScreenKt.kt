/*
 * Lays out the agenda screen from the top down: a header bar whose icon carries a tutorial
 * spotlight, an optional day row and timeline, then either a retry error view or pull-to-refresh
 * content. The refreshable content switches between the full agenda list and the user's own
 * agenda, with filter tabs pinned at the bottom. Every value arrives as a parameter or as Compose
 * state. Apart from a few resource ids chosen by showMyAgendaScreen, AgendaContent holds no state
 * of its own. Reading those State values subscribes the layout to their changes. OtherUserScreen
 * separately wraps ScreenContent in a ContentScreen.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.session.SessionDayModel
import app.theme.LocalAppColors
import tutorial.SingleStepTutorial
import app.ui.RetryErrorScreen
import app.ui.spotlightOf as tutorialModifier
import app.components.RefreshableContent
import com.selderia.techne_summit.R

/**
 * User actions are handed straight to the callback parameters; any change in what is shown has to
 * come back through the passed-in State objects.
 */
@Composable
fun AgendaContent(
    isSessionTutorialEnabled: Boolean,
    paddingModifier: Modifier,
    sessionDayState: State<SessionDayModel?>?,
    onDatePickerClicked: () -> Unit,
    techneTimelineItems: SnapshotStateList<TechneTimeLineUseItem>?,
    onTimeLineItemClicked: (TechneTimeLineUseItem) -> Unit,
    selectedTimeLineItem: State<String?>,
    isRefreshing: MutableState<Boolean>,
    showNetworkError: State<Boolean>,
    onRetryClicked: () -> Unit,
    onRefreshAgenda: () -> Unit,
    sessionsListWithHeaders: SnapshotStateList<UseItemModel?>,
    onAddToScheduleBtnClicked: (index: Int) -> Unit,
    onRemoveFromAgendaBtnClicked: (index: Int) -> Unit,
    onViewSessionDetailsClicked: (agendaItem: AgendaUseItemModel) -> Unit,
    onAddToScheduleBtnClickedRestricted: () -> Unit,
    onTabChanged: (isMyAgendaTab: Boolean) -> Unit,
    onFilterIconClicked: () -> Unit,
    onPendingIconClicked: () -> Unit,
    onTutorialTryItNowClicked: () -> Unit,
    onTutorialNotNowClicked: () -> Unit,
    disableSessionsScrollToPosition: State<Boolean>,
    isTimeLineClicked: MutableState<Boolean>,
    isOpeningAnotherScreen: MutableState<Boolean>,
    onTechneAgendaListScrolled: (Int) -> Unit,
    onUserAgendaListScrolled: (Int) -> Unit,
    showMyAgendaScreen: State<Boolean>,
    userAgendaItems: SnapshotStateList<AgendaUseItemModel>
) {
    // Each of desc, btnText and count is chosen again only when showMyAgendaScreen flips. True
    // picks the added-to-my-schedule resources and false the no-sessions-found ones.
    val desc = remember(showMyAgendaScreen.value) {
        if (showMyAgendaScreen.value)
            R.string.no_sessions_added_to_my_schedule_desc
        else
            R.string.no_sessions_found_desc
    }

    val btnText = remember(showMyAgendaScreen.value) {
        if (showMyAgendaScreen.value)
            R.string.no_sessions_added_to_my_schedule_btn
        else
            R.string.no_sessions_found_btn
    }

    // Despite its name, count holds a resource id. It is forwarded to ContentSwitcher as the
    // error-state subtitle resource.
    val count = remember(showMyAgendaScreen.value) {
        if (showMyAgendaScreen.value)
            2131820738
        else
            2131820640
    }

    Column(
        modifier = Modifier
            .background(
                LocalAppColors.current.background
            )
            .fillMaxSize()
            .then(paddingModifier)
    ) {
        // The header title comes from the same resource used as the empty-state description, so it
        // changes with the selected tab.
        val title = stringResource(desc)
        HeaderBar(
            title = title,
            iconRes = 2131165521,
            modifier = Modifier
                .background(LocalAppColors.current.surface)
                .padding(horizontal = dimensionResource(2131099824))
                .padding(top = 12.dp),
            iconModifier = tutorialModifier(
                isSessionTutorialEnabled,
                "agenda_tut",
                SingleStepTutorial(
                    2131821236,
                    2131821231,
                    2131820771,
                    2131821225,
                    onTutorialNotNowClicked,
                    onTutorialTryItNowClicked,
                    onTutorialNotNowClicked,
                    onTutorialTryItNowClicked
                )
            ),
            onIconClicked = onPendingIconClicked
        )
        Spacer(Modifier.padding(bottom = 8.dp))
        val titleResourceAgendaErrorState = btnText
        val subtitleResourceAgendaErrorState = count
        // The day row is shown while its shimmer is on, or once a non-empty title is loaded
        if (!sessionDayState?.value?.title.isNullOrEmpty() && sessionDayState?.value?.showShimmer == false) {
            DayRow(
                modifier = null,
                dayTitle = sessionDayState!!.value!!.title,
                istoShowShimmer = sessionDayState.value!!.showShimmer,
                onDateFilterClicked = onDatePickerClicked
            )
        } else if (sessionDayState?.value?.showShimmer == true) {
            DayRow(
                modifier = null,
                dayTitle = sessionDayState.value!!.title,
                istoShowShimmer = sessionDayState.value!!.showShimmer,
                onDateFilterClicked = onDatePickerClicked
            )
        }
        Spacer(Modifier.height(dimensionResource(2131100737)))
        // The timeline appears only when a list is supplied. The refresh flag is passed as a plain
        // Boolean read here, so this call recomposes when refreshing changes.
        techneTimelineItems?.let { timeLine ->
            TimelineList(
                modifier = Modifier.fillMaxWidth(),
                timeLineList = timeLine,
                onTimeLineItemClicked = onTimeLineItemClicked,
                selectedId = selectedTimeLineItem,
                isRefreshing = isRefreshing.value
            )
        }
        Box(contentAlignment = Alignment.Center) {
            // While the error flag is set, the retry view replaces the refreshable content
            // entirely, so pull-to-refresh is not offered. The 60dp bottom padding keeps the retry
            // view off the edge where FilterTabs is aligned.
            if (showNetworkError.value) {
                RetryErrorScreen(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = 60.dp),
                    onRetryClicked = onRetryClicked
                )
            } else {
                RefreshableContent(
                    isRefreshing = isRefreshing.value,
                    onRefresh = onRefreshAgenda,
                ) {
                    // The State objects themselves are forwarded, not their values, so
                    // ContentSwitcher reads them itself. Add-to-schedule goes to
                    // onScheduleItemClicked, and remove-from-agenda goes to onAgendaItemClicked.
                    ContentSwitcher(
                        isMyAgendaScreen = showMyAgendaScreen,
                        agendaList = sessionsListWithHeaders,
                        onViewSessionDetailsClicked = onViewSessionDetailsClicked,
                        onScheduleItemClicked = onAddToScheduleBtnClicked,
                        onScheduleClickDeniedAccessToPalmaController = onAddToScheduleBtnClickedRestricted,
                        techneTimelineSelectedId = selectedTimeLineItem,
                        restrictSessionsScrollTo = disableSessionsScrollToPosition,
                        titleResourceAgendaErrorState = titleResourceAgendaErrorState,
                        subtitleResourceAgendaErrorState = subtitleResourceAgendaErrorState,
                        mIsTimeLineClicked = isTimeLineClicked,
                        mIsOpeningAnotherScreen = isOpeningAnotherScreen,
                        onTechneListScrolled = onTechneAgendaListScrolled,
                        userAgendaItems = userAgendaItems,
                        onAgendaItemClicked = onRemoveFromAgendaBtnClicked,
                        onUserAgendaListListScrolled = onUserAgendaListScrolled,
                    )
                }
            }

            // FilterTabs is declared after the error or content branch, so in this Box it is drawn
            // on top of them.
            FilterTabs(
                modifier = Modifier.align(Alignment.BottomCenter),
                onTabChanged = onTabChanged,
                onFilterIconClicked = onFilterIconClicked,
                myScheduleSelected = showMyAgendaScreen
            )
        }
    }
}

@Composable
fun OtherUserScreen(
    otherUser: State<SessionDayModel?>,
    backAction: () -> Unit,
    openProfile: () -> Unit,
) {
    // The outer ContentScreen gets no back handler; backAction reaches ScreenContent instead. The
    // otherUser State is forwarded without being read here.
    ContentScreen(
        onBackPressed = null,
        content = {
            ScreenContent(
                onBackPressed = backAction,
                otherUser = otherUser,
                onProfile = openProfile
            )
        }
    )
}
