package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Text styles of single controls. */
object AppTextStyles {
    /** The retry button's text on error screens. */
    val retryButton = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
}
