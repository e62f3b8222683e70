/*
 * Draws a drawable resource as a Material 3 icon in the given tint, with no content description.
 */
package app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** The drawable [icon] in [tint]. */
@Composable
fun AppIcon(modifier: Modifier, icon: Int, tint: Color) {
    Icon(painter = painterResource(icon), contentDescription = null, modifier = modifier, tint = tint)
}
