/*
 * Renders one lazy-list item as a SettingsItem with two fixed resource ids, the medium spacing and
 * the theme content color, taking its modifier from LazyItemScope.a.
 */
package ui.layout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.dimens.AppSpacing
import app.theme.AppColors
import app.ui.SettingsItem

object EmptyStateItem : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, int: Int) {
        val modifier = LazyItemScope.a(lazyItemScope)
        val colors = AppColors.colors(composer)
        val spacing = AppSpacing.spacing(composer)
        // The composer is handed straight to SettingsItem, and the int argument is not used.
        SettingsItem(
            modifier,
            2131820957,
            2131821042,
            spacing.medium,
            null,
            colors.contentColor,
            0f,
            0f,
            null,
            0L,
            null,
            composer,
            0,
            4008
        )
    }

}
