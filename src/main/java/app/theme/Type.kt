/** The app's text styles ([AppTypography]), all in the default font family. */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Named text styles. Colours are left unspecified; callers set them with `copy(color = ...)`. */
object AppTypography {
    /** Large titles, and the initials shown in place of a profile picture. */
    val titleLarge = style(22, 28, FontWeight.Medium)

    /** Section and row titles. */
    val titleMedium = style(16, 24, FontWeight.Medium)

    /** Small titles and button labels in sheets. */
    val titleSmall = style(14, 20, FontWeight.Medium)

    /** Screen headers. */
    val header = style(20, 28, FontWeight.SemiBold)

    /** Names and other emphasised one-line text. */
    val subtitle1 = style(16, 24, FontWeight.Normal)

    /** Large body text, such as field hints. */
    val bodyLarge = style(16, 24, FontWeight.Normal)

    /** Regular body text. */
    val body = style(14, 20, FontWeight.Normal)

    /** Small secondary text. */
    val caption = style(12, 16, FontWeight.Normal)

    /** Labels of filter and tag chips. */
    val chipLabel = style(12, 16, FontWeight.Medium)

    /** Labels of buttons. */
    val button = style(14, 20, FontWeight.Medium)

    private fun style(size: Int, lineHeight: Int, weight: FontWeight) = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = weight,
        fontSize = size.sp,
        lineHeight = lineHeight.sp,
    )
}
