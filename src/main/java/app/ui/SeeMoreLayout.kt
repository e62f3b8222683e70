/*
 * Composes the activities section: a title row with a See more action above the items from the
 * SeeMoreUiState, on a white background with 26 dp bottom padding and 4 dp between the rows.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.R
import app.home2.SeeMoreUiState
import app.ui2.showTitleItem
import app.ui4.StringWrapper
import app.ui4.TitleItemUiModel

@Composable
fun SeeMoreSection(
    viewModel: MutableState<SeeMoreUiState>,
    showShimmer: Boolean,
    onSeeMoreClick: () -> Unit,
) {
    // Items are read on every composition; the title item is rebuilt when
    // showShimmer or onSeeMoreClick change.
    val content = viewModel.value.items
    // If the click lambda is a new instance on each recomposition, the key changes and the title
    // model is rebuilt every time.
    val titleItem = remember(showShimmer, onSeeMoreClick) {
        TitleItemUiModel(
            title = StringWrapper(R.string.activities, null, null),
            hasSeeMore = true,
            onSeeMoreClicked = onSeeMoreClick,
            showShimmer = showShimmer,
        )
    }

    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(bottom = 26.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        showTitleItem(titleItem)
        ListSection(content = content)
    }
}
