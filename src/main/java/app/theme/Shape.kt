/** The app's corner shapes ([AppShapes]) and the bottom-sheet shape derived from the material shapes. */
package app.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

/** Rounded shapes from smallest to largest corners, plus the retry button's shape. */
object AppShapes {
    val extraSmall = RoundedCornerShape(4.dp)
    val small = RoundedCornerShape(8.dp)
    val medium = RoundedCornerShape(12.dp)
    val large = RoundedCornerShape(16.dp)

    /** The retry button on error screens. */
    val retryButton = RoundedCornerShape(8.dp)
}

/** The shape of bottom sheets and sheet-like panels: the large shape with square bottom corners. */
val Shapes.sheetShape: CornerBasedShape
    get() = large.copy(bottomStart = ZeroCornerSize, bottomEnd = ZeroCornerSize)
