/*
 * Draws the meeting details screen and the meeting mate card. MeetingDetailContent picks between
 * an error screen and a layout with ToolbarHeader above MeetingBody, which holds MeetingMateCard.
 * It overlays a bottom bar that lets the user move or cancel the meeting. Inputs arrive as State
 * holders, so each child reads .value itself and recomposes on its own. The collapsing state's
 * progress is reduced to one boolean and handed to the body.
 */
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
import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel
import meeting.ui.model.MeetingMemberUiModel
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
    onRetry: () -> Unit,
    onRefresh: () -> Unit,
    onBackClicked: () -> Unit,
    meeting: State<MeetingUiModel?>,
    mate: State<MeetingMemberUiModel?>,
    infoItems: State<List<Any>>,
    onChatClicked: (MeetingMemberUiModel) -> Unit,
    onCancelMeeting: () -> Unit,
    onChangeTiming: () -> Unit
) {
    // Readers recompose only when the boolean flips, not on every progress change. It is true only
    // at exactly 1f.
    val scrollState = remember {
        derivedStateOf { collapsingToolBarState.progress == 1f }
    }

    // A network error replaces the whole layout, including the toolbar and the timing bar, so
    // onRetry is then the only action.
    if (showNetworkError.value) {
        MeetingErrorScreen(modifier = Modifier.withInsets(0), onRetry = onRetry)
    } else {
        // The Box lets the timing bar sit over the bottom of the toolbar layout. withInsets(0)
        // adds system-bar padding, the same as on the error screen.
        Box(modifier = Modifier.fillMaxSize().withInsets(0)) {
            // In order, the five positional values are enabled, fadeToolbarItems, toolbarModifier,
            // refreshEnabled and showToolbarSpacer. The header is drawn above a body that fills
            // the remaining height.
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
                    // Inside run, this is the nullable meeting, and the null check comes before
                    // the flag reads. For example, a loaded meeting with hasStarted false and
                    // showShimmer true keeps the bar hidden until loading ends.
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

/**
 * Shows a heading, then a row with the avatar, the name with an optional title, and a chat icon.
 * Every value is read from meetingMate.value, so a null mate gives an empty name, no title and no
 * shimmer.
 */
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
        // These two values are the keys for the remember below, so reading them here subscribes
        // this composable to them.
        val imageUrl = meetingMate.value?.imageUrl
        val showShimmer = meetingMate.value?.showShimmer
        // Keyed on image URL and shimmer flag only, so a change to the name alone keeps the old
        // avatar data.
        val avatarData = remember(imageUrl, showShimmer) {
            // A null name becomes "" and a null shimmer flag becomes false. With no image URL,
            // Avatar draws the name's first letter uppercased, so an empty name shows no letter.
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
        // The weighted column takes all the free width, which pushes the chat icon to the row's
        // end.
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
                // This Text overload accepts null and shows nothing for it. While loading, shimmer
                // narrows the text to 80% width and fades it to 0.3 alpha.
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
                // The content is drawn only when the title is neither null nor empty.
                // MateTitleText reads the title from the state again, not from this argument.
                MateTitle(meetingMate.value?.title) {
                    MateTitleText(meetingMate)
                }
            }
            // Reads the mate when clicked, not when composed. While the mate is null the click
            // does nothing.
            val onChatClick = remember(onChatClicked, meetingMate) {
                { meetingMate.value?.let { onChatClicked(it) }; Unit }
            }
            // The icon shimmers only when a mate is loaded and marked showShimmer. The && checks
            // for null before the !! read.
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
