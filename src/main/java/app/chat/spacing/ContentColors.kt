package app.chat.spacing

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/** Icon and text colour of content rows. */
val DefaultContentColor: Color = AppColors.iconTint

/** Background of the round icons and avatars of content rows. */
val BackGroundAvatarColors: Color = AppColors.iconBackground
