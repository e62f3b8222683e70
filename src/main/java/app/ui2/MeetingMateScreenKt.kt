/*
 * Shows the screen for a chosen meeting mate. MeetingMateContent stacks a trophy animation, two
 * fixed messages, a tappable card with the mate's name and a "more info" button. Each action goes
 * back through the optional callbacks, and the mate is read from the State only when the card is
 * tapped. MeetingMateScreen gets a FilterOptionsViewModel, builds tab inputs from its loading
 * state once, and hands the view model to the shared state, event and context helpers.
 */
package app.ui2

import app.ui.ViewModelStateHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.filters.ui.FilterOptionsViewModel
import meeting.ui.model.MeetingMemberUiModel
import app.navigation.LocalNavController
import app.ui.ClickableContainer
import app.ui.ClickableItem
import app.ui.LottieAnimation
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import app.ui.ViewModelSupport
import app.ui.ViewTreeUtils
import app.ui.action.MatchingActivityViewState
import app.ui4.AnnotatedTextModel
import app.ui4.StringWrapper

@Composable
fun MeetingMateContent(
    modifier: Modifier,
    meetingMate: State<MeetingMemberUiModel?>,
    onButtonClick: (() -> Unit)?,
    onMeetingMateSelected: ((MeetingMemberUiModel) -> Unit)?
) {

    val context = LocalContext.current

    // The style lambdas are remembered so each keeps one instance across recompositions.
    // MaterialTheme typography is read only when a lambda is invoked inside composition, not when
    // it is created.
    val buttonStyle: @Composable () -> TextStyle = remember { { MaterialTheme.typography.bodyLarge } }
    val secondaryTextStyle: @Composable () -> TextStyle = remember { { MaterialTheme.typography.titleMedium } }

    // The list is rebuilt on each recomposition, and reading meetingMate.value here recomposes it
    // when the mate changes. A name abc appears as "abc" in quotes, and a null mate gives the text
    // null in quotes.
    val timelineModels = listOf(
        AnnotatedTextModel(
            text = StringWrapper(message = context.getString(R.string.you_have_chosen_meeting)),
            style = buttonStyle
        ),
        AnnotatedTextModel(
            text = StringWrapper(message = "\"${meetingMate.value?.name}\""),
            style = secondaryTextStyle
        )
    )

    // clip comes before background, so the surface colour is drawn inside the rounded medium shape
    // rather than as a square behind it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .clip(MaterialTheme.shapes.medium)
            .background(color = MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LottieAnimation(
            resId = R.raw.trophy,
            contentScale = ContentScale.Fit,
            modifier = Modifier.size(150.dp)
        )

        ImageView2(
            text = stringResource(R.string.you_have_won_the_premium_plan),
            modifier = Modifier
                .fillMaxWidth(),
            alignment = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge.copy(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 20.sp,
            ),
        )

        Spacer(Modifier.height(20.dp))

        ImageView2(
            text = stringResource(R.string.you_will_be_notified_about_your_meeting),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            alignment = TextAlign.Center,
            softWrap = Integer.MAX_VALUE,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        )

        Spacer(Modifier.height(30.dp))

        // The card's height comes from the vertical_timeline_height dimension. The horizontal
        // padding is applied after clip, so it insets the content and does not shrink the clipped
        // shape.
        ClickableContainer(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.vertical_timeline_height))
                .clip(MaterialTheme.shapes.small)
                .padding(horizontal = 20.dp),
            onClick = remember(onMeetingMateSelected, meetingMate) {
                {
                    // The mate is read at click time, not at composition. A null mate or a null
                    // handler makes the tap do nothing.
                    val mate = meetingMate.value
                    if (mate != null) onMeetingMateSelected?.invoke(mate)
                }
            },
            shape = MaterialTheme.shapes.small
        ) {
            TextListContent(models = timelineModels)
        }

        Spacer(Modifier.height(20.dp))

        ClickableItem(
            labelResId = R.string.get_more_info,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            isLoading = false,
            // Falls back to a no-op when no handler is given
            onClick = onButtonClick ?: remember { {} }
        )

        Spacer(Modifier.height(20.dp))
    }
}

@Composable
fun MeetingMateScreen(viewModel: FilterOptionsViewModel? = null) {
    // A view model passed in is used as is. Otherwise Hilt supplies one from the nearest
    // ViewModelStoreOwner.
    val viewModel = viewModel ?: hiltViewModel<FilterOptionsViewModel>()
    val navController = LocalNavController.current
    val initialState = remember {
        // A null loading state falls back to a default MatchingActivityViewState. The remember has
        // no key, so this runs only on first composition.
        viewModel.getLoadingState() as MatchingActivityViewState? ?: MatchingActivityViewState()
    }
    // isRefreshing and bottomTabs are copied from that first state, so later loading states from
    // the view model do not reach MatchingActivityTabs through these values.
    val isRefreshing = remember { initialState.isRefreshing }
    val bottomTabs = remember { initialState.tabsList }
    // The callbacks are remembered without keys and capture the view model resolved on first
    // composition.
    val onRefresh = remember { { viewModel.onRefresh() } }
    val onTabClick = remember { { tab: Any? -> viewModel.onTabClick(tab) } }
    val onLoadMore = remember { { viewModel.onLoadMore() } }

    // Status bar insets pad the tabs so they start below the status bar.
    MatchingActivityTabs(
        Modifier.windowInsetsPadding(WindowInsets.statusBars),
        isRefreshing,
        bottomTabs,
        onRefresh,
        onTabClick,
        onLoadMore
    )

    ViewModelStateHandler(viewModel)
    // Keyed on navController, so a new controller instance creates a new ScreenEventHandler.
    ViewModelSupport.ViewModelContent(viewModel, remember(navController) {
        ScreenEventHandler(navController)
    })

    ViewTreeUtils.ContextEffect(viewModel) { }
}
