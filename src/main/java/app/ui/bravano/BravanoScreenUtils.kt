/*
 * Composable helpers and a flag mapping for the Bravano screen. BravanoScreenContent wraps
 * BravanoScreenLists in a swipe-to-refresh container and passes through the three paging sources,
 * their list states and the refreshing and empty flags. LoadingTitleText draws a one-line bold
 * white title that shows a loading placeholder while loading. typeToIndex turns a single-bit flag
 * into its bit position.
 */
package app.ui.bravano

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.components.RefreshableContent as SwipeRefreshContainer
import app.ui2.loadingPlaceholder
import app.paging4.PagingController as r_2

/**
 * Holds no state; every composable takes its state and callbacks as parameters.
 */
object BravanoScreenUtils {
    /**
     * Bravano screen content inside a swipe-to-refresh container.
     */
    @Composable
    fun BravanoScreenContent(
        modifier: Modifier,
        canSwitchScreenMode: State<Boolean>,
        recommendedUsersListState: LazyListState,
        bravanoListState: LazyListState,
        sessionsListState: LazyListState,
        bravanoListSource: r_2,
        sessionsSource: r_2,
        recommendedUsersSource: r_2,
        isRefreshing: State<Boolean>,
        isSessionsListEmpty: State<Boolean>,
        isBravanoListEmpty: State<Boolean>,
        onSwipeRefreshTriggered: () -> Unit,
        onViewDetailsButtonClickedRestricted: () -> Unit,
        onTryMatchmakingClicked: () -> Unit,
        recommendedUserListSize: MutableState<*>,
    ) {
        // Reading isRefreshing.value here makes this composable recompose when it changes, so the
        // indicator follows it; a pull gesture calls onSwipeRefreshTriggered.
        SwipeRefreshContainer(isRefreshing.value, onSwipeRefreshTriggered, modifier = modifier) {
            // The arguments are positional and in a different order from this function's
            // parameters, so swapping two LazyListState or r_2 arguments still compiles but wires
            // a list to the wrong source.
            BravanoScreenLists(
                sessionsSource,
                sessionsListState,
                onViewDetailsButtonClickedRestricted,
                canSwitchScreenMode,
                onTryMatchmakingClicked,
                recommendedUsersSource,
                recommendedUsersListState,
                recommendedUserListSize,
                isBravanoListEmpty,
                isRefreshing,
                bravanoListSource,
                bravanoListState,
                isSessionsListEmpty,
            )
        }
    }

    /**
     * Single-line title that shows a placeholder while [isLoading] is true.
     */
    @Composable
    fun LoadingTitleText(modifier: Modifier, isLoading: State<Boolean>) {
        val text = stringResource(2131821143)
        // Keeps the theme's subtitle2 size and font but overrides its colour and weight.
        val style = MaterialTheme.typography.subtitle2.copy(color = Color.White, fontWeight = FontWeight.Bold)
        // Padding is applied before loadingPlaceholder, so the placeholder covers only the padded
        // text area.
        Text(
            text,
            modifier
                .padding(horizontal = dimensionResource(2131099824))
                .loadingPlaceholder(isLoading.value),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style,
        )
    }

    // Maps a single-bit type flag to its index.
    fun typeToIndex(type: Int) = when (type) {
        // Each case maps 1 shl n to n, so 16 (1 shl 4) gives 4; inputs such as 0, 3 (two bits set)
        // or 1024 fall to else and throw.
        1 -> 0
        2 -> 1
        4 -> 2
        8 -> 3
        16 -> 4
        32 -> 5
        64 -> 6
        128 -> 7
        256 -> 8
        512 -> 9
        else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
    }

}
