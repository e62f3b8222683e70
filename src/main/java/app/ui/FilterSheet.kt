/*
 * Builds the full-screen filter sheet in Compose from state and callbacks that the caller
 * supplies, and holds no filter logic of its own. The caller owns all the state: the option lists,
 * shimmer flags, time range and selected labels go to filterOptions, and the enabled flags go to
 * the reset/apply bar. Every user action goes back out through the lambdas. A title bar with a
 * close icon always comes first. Below it, showError picks either a retry screen or a box in which
 * the bar is overlaid on the bottom of a scrolling option list.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.filter.model.TimeRangeUiModel
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui2.HeaderBar
import app.style.sheetStyle
import ui.caughtup.dimenToDp

object FilterSheet {

    // Title bar, then either the filter options with the reset/apply bar or a retry screen.
    @Composable
    fun FilterSheetContent(
        list: List<Any>?,
        selectedFilters: List<Any>?,
        timeRange: MutableState<TimeRangeUiModel?>,
        showError: Boolean,
        showTracksShimmer: MutableState<Boolean>,
        showVenuesShimmer: MutableState<Boolean>,
        isApplyButtonEnabled: State<Boolean>,
        isResetButtonEnabled: State<Boolean>,
        onFilterOptionChecked: (Any) -> Unit,
        onSelectTracksClicked: () -> Unit,
        onSelectVenueClicked: () -> Unit,
        onResetBtnClicked: () -> Unit,
        onApplyBtnClicked: () -> Unit,
        onCloseBtnClicked: () -> Unit,
        retryButtonClicked: () -> Unit,
        tracksSelected: State<String>,
        venuesSelected: State<String>
    ) {

        // Read once from the theme and used for the sheet's own background. The retry screen reads
        // the same colour again on its own.
        val backgroundColor = MaterialTheme.colorScheme.background

        // Fills the whole sheet so the weighted box below can take all the height left after the
        // title bar.
        Column(
            Modifier
                .background(backgroundColor, RectangleShape)
                .fillMaxSize()
                .sheetStyle()
        ) {

            // The title is fixed at 64dp with requiredHeight, which ignores the parent's height
            // limits. Its side padding uses the same dimen as the list's side spacing, so the
            // title and the options line up.
            HeaderBar.TitleBar(
                title = stringResource(R.string.category),
                icon = R.drawable.ic_close_white,
                modifier = Modifier
                    .padding(
                        start = R.dimen.filter_content_vertical_padding.dimenToDp(),
                        end = R.dimen.filter_content_vertical_padding.dimenToDp()
                    )
                    .requiredHeight(64.dp),
                iconModifier = Modifier.background(Color.White, RectangleShape),
                onClick = onCloseBtnClicked
            )

            // With an error, neither the list nor the reset/apply bar is composed, so only the
            // close and retry callbacks can fire.
            if (showError)
            {
                RetryErrorScreen(
                    Modifier
                        .background(MaterialTheme.colorScheme.background, RectangleShape)
                        .padding(R.dimen.content_horizontal_padding.dimenToDp()), false, retryButtonClicked)
            }else
            {
                // weight(1f, true) gives the box all the height under the title bar, so the list
                // scrolls inside it and the bar can be pinned to its bottom edge.
                Box(modifier = Modifier.weight(1f, true)) {
                    val listContentSideSpacing = R.dimen.filter_content_vertical_padding.dimenToDp()
                    // Top padding is half the content_horizontal_padding dimen and bottom padding
                    // is the full value. For example, if the dimen is 16dp, the list gets 8dp
                    // above and 16dp below.
                    val contentPadding = PaddingValues(
                        start = listContentSideSpacing, end = listContentSideSpacing,
                        top = R.dimen.content_horizontal_padding.dimenToDp() / 2,
                        bottom = R.dimen.content_horizontal_padding.dimenToDp(),
                    )
                    // Puts the option_switch_space gap between consecutive items but not before
                    // the first or after the last.
                    val verticalArrangement = Arrangement.spacedBy(
                        R.dimen.option_switch_space.dimenToDp())
                    LazyColumn(
                        contentPadding = contentPadding,
                        verticalArrangement = verticalArrangement){
                            // Hands the raw lists, the shimmer flags, the selected labels, every
                            // option callback and the time range state to filterOptions, which
                            // adds the items inside this LazyColumn scope.
                            filterOptions(
                                list,
                                selectedFilters,
                                showTracksShimmer,
                                tracksSelected,
                                onSelectTracksClicked,
                                showVenuesShimmer,
                                venuesSelected,
                                onSelectVenueClicked,
                                onFilterOptionChecked,
                                timeRange
                            )
                        }

                    // This is drawn after the list, so it sits on top of it inside the Box.
                    // The bar sits at the bottom of the Box, over the list's end.
                    Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth()) {
                    // The bar gets only the two enabled states and the reset and apply callbacks.
                    // Whether a button can be pressed is decided entirely by the caller's State
                    // values.
                    ShowResetApplyBar(
                        isApplyButtonEnabled,
                        isResetButtonEnabled,
                        onResetBtnClicked,
                        onApplyBtnClicked
                    )
                    }
                }
            }
        }

    }

    var labels: Array<String>? = null
}
