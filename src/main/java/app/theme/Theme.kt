/** The app's Compose theme ([AppTheme]): installs the palette, text styles and shapes for a screen. */
package app.theme

import androidx.compose.foundation.background
import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Per-screen options handed to [AppTheme]. [statusBarColor] is kept for the callers that pass it;
 * the theme does not read it.
 */
class ScreenStyle(val statusBarColor: Color? = null)

/**
 * Wraps [content] in the app theme: [LocalAppColors], and the material and material3 themes built
 * from the same palette, text styles and shapes. The app has one palette; [darkTheme] is taken
 * as the callers pass it (always false) and changes nothing.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = false,
    style: ScreenStyle = ScreenStyle(),
    content: @Composable () -> Unit,
) {
    val colors = LightThemeColors
    androidx.compose.material.MaterialTheme(colors = materialColors(colors)) {
        MaterialTheme(
            colorScheme = colorScheme(colors),
            typography = MaterialTypography,
            shapes = MaterialShapes,
        ) {
            CompositionLocalProvider(LocalAppColors provides colors, content = content)
        }
    }
}

/** Background colour of bottom sheets in screens that use the material (not material3) theme. */
fun sheetBackground(colors: Colors): Color = colors.surface

/** Paints the main screen background behind this element. */
fun Modifier.screenBackground(): Modifier = background(PrimaryBackground)

private val MaterialTypography = Typography(
    headlineSmall = AppTypography.header,
    titleLarge = AppTypography.titleLarge,
    titleMedium = AppTypography.titleMedium,
    titleSmall = AppTypography.titleSmall,
    bodyLarge = AppTypography.bodyLarge,
    bodyMedium = AppTypography.body,
    bodySmall = AppTypography.caption,
    labelLarge = AppTypography.button,
)

private val MaterialShapes = Shapes(
    extraSmall = AppShapes.extraSmall,
    small = AppShapes.small,
    medium = AppShapes.medium,
    large = AppShapes.large,
)

private fun colorScheme(colors: ThemeColors) = lightColorScheme(
    primary = colors.primary,
    onPrimary = Color.White,
    secondary = colors.accent,
    onSecondary = Color.White,
    background = colors.background,
    onBackground = colors.onBackground,
    surface = colors.surface,
    onSurface = colors.textPrimary,
    surfaceVariant = AppColors.fieldBackground,
    onSurfaceVariant = colors.textSecondary,
    outline = BorderColor,
    error = AppColors.error,
)

private fun materialColors(colors: ThemeColors) = lightColors(
    primary = colors.primary,
    secondary = colors.accent,
    background = colors.background,
    surface = colors.surface,
    error = AppColors.error,
    onBackground = colors.onBackground,
    onSurface = colors.textPrimary,
)
