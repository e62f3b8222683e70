/*
 * Draws a filter sheet as a Box with rounded top corners on the surface color. Inside it, a
 * scrolling list holds one HeaderBar fed the filter state and its options, and a submit button is
 * pinned over the list's bottom edge. Every user action goes out through the callbacks, and the
 * composable keeps only remembered values.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.filter.model.BaseFilterUiModel
import app.filter.FilterOptionUiModel
import app.registration.UserViewModel

@Composable
fun FilterOptionItem(
    filterItem: State<BaseFilterUiModel?>,
    onSubmitBtnClicked: () -> Unit,
    onBackButtonClicked: () -> Unit,
    onFilterOptionChecked: (FilterOptionUiModel) -> Unit,
    onSelectAllSwitchStatusChanged: (Boolean) -> Unit,
) {
    // A composable lambda is remembered instead of a Dp, so the dimension resource is read each
    // time it is invoked below.
    val listBottomPadding = remember<@Composable () -> Dp> {
        { dimensionResource(R.dimen.filter_list_bottom_padding) }
    }
    // Re-computed only when the items list changes; a null model or null items gives an empty
    // list.
    val options = remember(filterItem.value?.items) { filterItem.value?.items ?: emptyList() }

    Box(
        modifier = Modifier
            .navigationBarsPadding()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(MaterialTheme.colors.surface)
    ) {
        // The bottom padding leaves room under the last rows for the submit button, which is drawn
        // over the list in the same Box.
        LazyColumn(contentPadding = PaddingValues(bottom = listBottomPadding())) {
            item {
                HeaderBar(
                    onBackClick = onBackButtonClicked,
                    onSelectAll = onSelectAllSwitchStatusChanged,
                    filterItem = filterItem,
                    items = options,
                    onItemChecked = onFilterOptionChecked,
                )
            }
        }

        // Declared after the list so it draws on top; its own surface background hides rows
        // scrolling beneath it.
        ClickableItem(
            R.string.set_filters_,
            Modifier
                .align(Alignment.BottomCenter)
                .background(MaterialTheme.colors.surface)
                .padding(dimensionResource(R.dimen.filter_submit_button_padding)),
            onClick = onSubmitBtnClicked,
        )
    }
}
