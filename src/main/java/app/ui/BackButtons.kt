/*
 * A 24 dp circular back button showing the close drawable at 20 dp, tinted with the theme's
 * onBackground colour, that calls onBackPressed when tapped.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.ui.modifier.appClickable

// The modifier parameter is applied first; size, clip and click handling follow it.
@Composable
fun BackButton(modifier: Modifier, onBackPressed: () -> Unit) {
    // Read from LocalAppColors, so outside an AppTheme the light theme's colour is used.
    val backButtonColor = LocalAppColors.current.onBackground
    // Clipping comes before appClickable, so the pressed indication is drawn inside the circle.
    Box(
        modifier = modifier
            .size(24.dp)
            .clip(CircleShape)
            .appClickable(onClick = onBackPressed),
        contentAlignment = Alignment.Center
    ) {
        AppIcon(
            Modifier.size(20.dp),
            R.drawable.close,
            backButtonColor
        )
    }
}
