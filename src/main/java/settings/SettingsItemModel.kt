/*
 * Describes one settings row: title and icon resource ids, optional switch state, a sub-setting
 * flag and a click action.
 */
package settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppColors.textPrimary as contentColor

/**
 * titleColor defaults to AppColors.textPrimary, which is imported under the alias contentColor.
 */
data class SettingsItemModel(
    val modifier: Modifier = Modifier,
    @StringRes
    val title: Int,
    val titleColor: Color = contentColor,
    @DrawableRes
    val icon: Int? = null,
    val hasSwitch: Boolean = false,
    val isSwitchChecked: Boolean? = null,
    val isSubSetting: Boolean = false,
    val onClick: () -> Unit
)
