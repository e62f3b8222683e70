/** The colours that change with the theme, and how composables read them ([appColors], [LocalAppColors]). */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The colour set of the theme. [AppTheme] provides it through
 * [LocalAppColors].
 */
@Immutable
class ThemeColors(
    val primary: Color,
    val accent: Color,
    val background: Color,
    val surface: Color,
    val onBackground: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val iconTint: Color,
)

/** Colours of the light theme. */
internal val LightThemeColors = ThemeColors(
    primary = PrimaryColor,
    accent = AppColors.accent,
    background = PrimaryBackground,
    surface = AppColors.surfaceColor,
    onBackground = AppColors.textPrimary,
    textPrimary = AppColors.textPrimary,
    textSecondary = AppColors.secondaryText,
    iconTint = AppColors.iconTint,
)


/** The [ThemeColors] of the enclosing [AppTheme]; the light colours outside of one. */
val LocalAppColors = staticCompositionLocalOf { LightThemeColors }

/** Returns the [ThemeColors] of the enclosing [AppTheme]. */
@Composable
@ReadOnlyComposable
fun appColors(): ThemeColors = LocalAppColors.current
