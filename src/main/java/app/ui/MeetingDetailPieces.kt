package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.info.InfoItemModel
import coil.compose.AsyncImage
import com.selderia.techne_summit.R
import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel
import meeting.ui.model.MeetingMemberUiModel

/*
 * The meeting details body's pieces, in their plainest working form: the header sits over the body
 * and does not collapse (the collapsing toolbar of the first commit is not in the repo).
 */

/** How far the header is expanded: 1f fully, 0f collapsed. The plain toolbar stays expanded. */
@Stable
class CollapsingToolbarState(progress: Float = 1f) {
    var progress by mutableFloatStateOf(progress)

    val isCollapsed: Boolean
        get() = progress == 0f
}

@Composable
fun rememberToolbarState(): CollapsingToolbarState = remember { CollapsingToolbarState() }

/** How the header leaves when the body scrolls. */
enum class ScrollStrategy { ExitUntilCollapsed }

/** The header's snap settings (the plain toolbar has none to set). */
class ScrollSettings

/**
 * The header over the body. The strategy, settings and the five flags after them are the
 * collapsing toolbar's; the plain toolbar takes them and does not collapse.
 */
@Composable
fun CollapsingToolbar(
    modifier: Modifier,
    state: CollapsingToolbarState,
    exitUntilCollapsed: ScrollStrategy,
    scrollSettings: ScrollSettings,
    enabled: Boolean,
    fadeToolbarItems: Boolean,
    toolbarModifier: Modifier?,
    refreshEnabled: Boolean,
    showToolbarSpacer: Boolean,
    header: @Composable () -> Unit,
    body: @Composable () -> Unit,
) {
    Column(modifier = modifier) {
        header()
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            body()
        }
    }
}

/** Kind 0 keeps the content clear of the system bars. */
fun Modifier.withInsets(kind: Int): Modifier = if (kind == 0) systemBarsPadding() else this

/** A grey placeholder over the content while [visible]. */
fun Modifier.shimmer(visible: Boolean, shimmerModifier: Modifier = Modifier): Modifier =
    if (visible) then(shimmerModifier).alpha(0.3f) else this

/** Text that shows nothing for a null [text]. */
@Composable
fun Text(text: String?, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default) {
    androidx.compose.material3.Text(text = text.orEmpty(), modifier = modifier, style = style)
}

/** The app's text styles the meeting pieces use. */
object TextStyles {
    val regularStyle = TextStyle(fontSize = 14.sp)
}

/** Plain colours the meeting pieces use. */
object Colors {
    val White = Color.White
}

/** This many sp. */
fun Int.toScaledSp(): TextUnit = this.sp

/** A member's picture, or the initial of [name] while it has none. */
data class AvatarData(
    val name: String,
    val imageUrl: String?,
    val size: Dp,
    val showShimmer: Boolean,
    val textStyle: TextStyle = TextStyles.regularStyle,
)

@Composable
fun Avatar(data: AvatarData) {
    Box(
        modifier = Modifier
            .size(data.size)
            .clip(CircleShape)
            .shimmer(data.showShimmer),
        contentAlignment = Alignment.Center
    ) {
        if (data.imageUrl.isNullOrEmpty()) {
            Text(text = data.name.take(1).uppercase(), style = data.textStyle.copy(color = MaterialTheme.colorScheme.onPrimary))
        } else {
            AsyncImage(model = data.imageUrl, contentDescription = data.name, modifier = Modifier.fillMaxSize())
        }
    }
}

/** The member's title, when it has one. */
@Composable
fun MateTitle(title: String?, content: @Composable () -> Unit) {
    if (!title.isNullOrEmpty()) {
        content()
    }
}

@Composable
fun MateTitleText(meetingMate: State<MeetingMemberUiModel?>) {
    Text(
        text = meetingMate.value?.title,
        style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onSurfaceVariant)
    )
}

/** Shown instead of the meeting when it could not be loaded. */
@Composable
fun MeetingErrorScreen(modifier: Modifier = Modifier, onRetry: () -> Unit) {
    Column(
        modifier = modifier.fillMaxSize().padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.retry_prompt),
            style = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Center)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Button(onClick = onRetry) {
            Text(text = stringResource(id = R.string.retry))
        }
    }
}

/** Back button and the meeting's time slot. */
@Composable
fun ToolbarHeader(
    collapsingToolBarState: CollapsingToolbarState,
    meeting: State<MeetingUiModel?>,
    onBackClicked: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ClickableIcon(icon = R.drawable.ic_arrow_back, modifier = Modifier, onClick = onBackClicked)
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(id = R.string.meeting_details),
            modifier = Modifier.weight(1f).shimmer(meeting.value?.showShimmer ?: true),
            style = MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.colorScheme.onBackground)
        )
    }
}

/** The info rows (time slot, room) and the meeting mate, under pull to refresh. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MeetingBody(
    isRefreshing: State<Boolean>,
    scrollState: State<Boolean>,
    onRefresh: () -> Unit,
    mate: State<MeetingMemberUiModel?>,
    onChatClicked: (MeetingMemberUiModel) -> Unit,
    infoItems: State<List<Any>>,
    meeting: State<MeetingUiModel?>
) {
    val refreshState = rememberPullRefreshState(isRefreshing.value, onRefresh)
    Box(modifier = Modifier.fillMaxSize().pullRefresh(refreshState)) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(infoItems.value.size) { index ->
                (infoItems.value[index] as? InfoItemModel)?.let { InfoRow(it) }
            }
            item {
                MeetingMateCard(meetingMate = mate, onChatClicked = onChatClicked)
            }
        }
        PullRefreshIndicator(isRefreshing.value, refreshState, Modifier.align(Alignment.TopCenter))
    }
}

@Composable
fun InfoRow(item: InfoItemModel) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        androidx.compose.material3.Icon(
            painter = painterResource(id = item.drawableRes),
            contentDescription = null,
            tint = item.iconTint,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(10.dp))
        Column(modifier = Modifier.weight(1f)) {
            item.title?.let {
                Text(text = stringResource(id = it), style = MaterialTheme.typography.bodySmall)
            }
            Text(
                text = item.data,
                modifier = Modifier.shimmer(item.showShimmer),
                style = MaterialTheme.typography.bodyMedium.copy(color = item.dataTextColor)
            )
        }
    }
}

/** Move the meeting to another slot, or cancel it. */
@Composable
fun MeetingTiming(
    meeting: State<MeetingUiModel?>,
    onChangeTiming: () -> Unit,
    onCancelMeeting: () -> Unit
) {
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        if (meeting.value?.currentUserCanEdit != false) {
            Button(onClick = onChangeTiming, modifier = Modifier.weight(1f)) {
                Text(text = stringResource(id = R.string.change_meeting_timing))
            }
        }
        OutlinedButton(onClick = onCancelMeeting, modifier = Modifier.weight(1f)) {
            Text(text = stringResource(id = R.string.cancel_meeting))
        }
    }
}
