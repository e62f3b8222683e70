/*
 * Composes the meetings screens: a bordered prompt shown when there are no connection links, the
 * meetings list under a filter bar with pull-to-refresh, and a switch between the links list and
 * that prompt. MeetingsContent stacks the top bar above either the refreshable session list or a
 * retry screen, chosen by enabled. TalleZoContent chooses by whether the link list is null, empty
 * or filled. Every callback is handed unchanged to a child composable, and the state objects are
 * read here so their changes recompose these functions.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agenda2.AgendaItemUiModel
import app.ui.AppIcon
import app.ui.LottieAnimation
import app.ui.RetryErrorScreen
import app.modifiers.screenStyle
import modifiers.clickableArea
import app.ui2.PullRefreshScreens.renderPullRefresh
import app.theme.AppShapes
import app.theme.BorderColor
import theme.themeValues

/** Shows the no-connections message with an icon, a description and an animation. */
@Composable
fun NoConnectionsContent(modifier: Modifier, onAddConnectionLinkClicked: () -> Unit) {
    // The row is clipped and bordered with the same shape so the border follows the rounded
    // corners, and clickableArea makes the whole row one tap target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(AppShapes.medium)
            .border(1.dp, BorderColor, AppShapes.medium)
            .clickableArea(onAddConnectionLinkClicked),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Padding before the background sets outer space (20dp start, 30dp top and bottom);
        // padding after it sets 10dp inside the error-coloured circle around the icon.
        AppIcon(
            modifier = Modifier
                .padding(start = 20.dp)
                .padding(vertical = 30.dp)
                .background(MaterialTheme.colors.error, CircleShape)
                .padding(10.dp),
            icon = 2131165420,
            tint = MaterialTheme.colors.onSurface,
        )
        // weight(1f) gives the text whatever width the icon and animation leave, and unlimited
        // lines let it wrap instead of being cut short.
        StyledText(
            text = stringResource(2131820581),
            modifier = Modifier
                .padding(horizontal = 14.dp)
                .weight(1f),
            maxLines = Int.MAX_VALUE,
            style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.error),
        )
        // Reads the theme values; the result is not used here
        themeValues()
        // Fixed at 100dp wide; Fit scales the animation to keep its aspect ratio inside that box.
        LottieAnimation(
            2131755017,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .width(100.dp)
                .fillMaxSize(),
        )
    }
}

/** Lays out the meetings list, with its header and session cards, or the retry screen. */
@Composable
fun MeetingsContent(
    modifier: Modifier,
    enabled: Boolean,
    isRefreshing: MutableState<Boolean>,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
    sessionsCount: State<Int>,
    sessions: SnapshotStateList<AgendaItemUiModel>,
    onBackClicked: () -> Unit,
    onFilterClicked: () -> Unit,
    onChangeFilterSelectedClicked: () -> Unit,
    onViewDetailsButtonClickedRestricted: () -> Unit,
    onEditMeetingClicked: (AgendaItemUiModel) -> Unit,
    onRemoveFromAgenda: (AgendaItemUiModel) -> Unit,
    onViewMeetingDetailsClicked: (AgendaItemUiModel, Boolean) -> Unit,
) {
    // The derived state rereads the snapshot list when its contents change and is true once it
    // holds any item; it is passed to the top bar as isUserSignedIn.
    val isFiltered by remember { derivedStateOf { sessions.isNotEmpty() } }
    // Status bar insets are applied first, so the bar and list start below the system status bar.
    Column(
        modifier = modifier
            .windowInsetsPadding(WindowInsets.statusBars)
            .fillMaxSize()
            .screenStyle(0),
    ) {
        // Reading sessionsCount.value here recomposes the bar whenever the count changes.
        FilterTopBar(
            title = sessionsCount.value,
            isUserSignedIn = isFiltered,
            onBackBtnClicked = onBackClicked,
            onFilterIconClicked = onFilterClicked,
        )

        // When enabled is false the session list is shown inside pull-to-refresh; when it is true
        // the retry screen replaces it.
        if (!enabled) {
            // isRefreshing is read here, so setting the MutableState elsewhere updates the refresh
            // indicator.
            renderPullRefresh(
                isRefreshing = isRefreshing.value,
                onRefresh = onRefresh,
                modifier = Modifier.fillMaxSize(),
                content = {
                    MeetingSessionsList(
                        sessions,
                        sessionsCount,
                        onEditMeetingClicked,
                        onRemoveFromAgenda,
                        onViewMeetingDetailsClicked,
                        onViewDetailsButtonClickedRestricted,
                        onChangeFilterSelectedClicked,
                    )
                },
            )
        } else {
            RetryErrorScreen(onRetry = onRetry)
        }
    }
}

/** Shows the connection links, or the empty state when there are none. */
@Composable
fun TalleZoContent(
    onAddConnectionLinkClicked: () -> Unit,
    userTalleZo: State<List<String>?>,
    modifier: Modifier,
) {
    // Reading the state here recomposes this function when the link list is replaced.
    val links = userTalleZo.value
    // A null list renders nothing, an empty list shows the no-connections prompt, and any items
    // show the links list.
    if (links != null) {
        if (!links.isEmpty()) {
            MeetingCardsList(
                modifier = modifier,
                userTalleZo = links,
                onAddConnectionLinkClicked = onAddConnectionLinkClicked,
            )
        } else {
            NoConnectionsContent(modifier, onAddConnectionLinkClicked)
        }
    }
}
