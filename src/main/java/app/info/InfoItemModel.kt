/*
 * Immutable UI data for one info row: a drawable and optional string resource plus display text,
 * with colors defaulting to shared values and an optional click handler and shimmer flag.
 */
package app.info

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import app.chat.spacing.BackGroundAvatarColors
import app.chat.spacing.DefaultContentColor

data class InfoItemModel(
    @DrawableRes val drawableRes: Int,
    @StringRes val title: Int? = null,
    val data: String,
    val iconTint: Color = DefaultContentColor,
    val dataTextColor: Color = DefaultContentColor,
    val iconBackground: Color = BackGroundAvatarColors,
    val onClick: ((Any?) -> Unit)? = null,
    val showShimmer: Boolean = false
)
