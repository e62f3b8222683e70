/*
 * Composes the members section: a title row with a See more action above the members list from the
 * ProfileDetails state, on the theme's surface color with 30 dp bottom padding and 10 dp spacing.
 * Members and the title model are remembered separately, so a change in one does not rebuild the
 * other.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.ui.ViewModelHelper.ShowMembersList
import app.ui2.showTitleItem
import app.ui4.StringWrapper
import app.ui4.TitleItemUiModel

/**
 * Displays the members section with its "See more" title row.
 */
@Composable
fun SeeMoreContent(
    viewModel: MutableState<ProfileDetails>,
    onSeeMoreClick: () -> Unit,
) {
    // Both values are recomputed when viewModel.value or onSeeMoreClick
    // change.
    val members = remember(viewModel.value.members) { viewModel.value.members }
    // This is keyed only on isShimmering and onSeeMoreClick, so other ProfileDetails changes reuse
    // the existing title model.
    val titleItem = remember(viewModel.value.isShimmering, onSeeMoreClick) {
        TitleItemUiModel(
            title = StringWrapper(R.string.members, null, null),
            hasSeeMore = true,
            onSeeMoreClicked = onSeeMoreClick,
            showShimmer = viewModel.value.isShimmering,
        )
    }
    // The color is read from MaterialTheme, so the background follows the active color scheme.
    val backgroundColor = MaterialTheme.colorScheme.surface

    Column(
        modifier = Modifier
            .background(backgroundColor)
            .padding(bottom = 30.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        showTitleItem(titleItem)
        ShowMembersList(members)
    }
}
