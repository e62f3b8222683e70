package app.ui.theme

import app.theme.AppColors

/** The circle behind a round icon button. */
val IconButtonBackground = AppColors.iconBackground
