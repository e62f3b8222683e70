package app.chat.spacing

import androidx.compose.ui.graphics.Color
import app.theme.AppColors
import app.theme.HeaderTitleColor

/** Default colours of a section title row ([app.ui4.TitleItemUiModel]): the title and its "see more" link. */
object Alignment {
    val DEFAULT_TITLE_COLOR: Color = HeaderTitleColor
    val DEFAULT_SEE_MORE_COLOR: Color = AppColors.linkColor
}
