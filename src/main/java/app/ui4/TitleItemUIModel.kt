/*
 * State for a section title row. Only title and showShimmer must be given; the rest default to a
 * plain title with no subtitle and no see-more action.
 */
package app.ui4

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.chat.spacing.Alignment

data class TitleItemUiModel(
    val modifier: Modifier = Modifier,
    val title: StringWrapper,
    val titleColor: Color = Alignment.DEFAULT_TITLE_COLOR,
    val hasSeeMore: Boolean = false,
    val seeMoreColor: Color = Alignment.DEFAULT_SEE_MORE_COLOR,
    val onSeeMoreClicked: () -> Unit = {},
    val subTitle: StringWrapper? = null,
    val showShimmer: Boolean,
    val isAllCaps: Boolean = false
)
