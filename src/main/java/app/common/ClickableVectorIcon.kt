/*
 * Wraps a Material 3 icon button around a tinted drawable resource, forwarding taps to the
 * caller's onClick.
 */
package app.common

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** A drawable icon in [tint] that answers clicks. */
@Composable
fun ClickableVectorIcon(modifier: Modifier, tint: Color, @DrawableRes iconRes: Int, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        // A null contentDescription leaves the button unlabelled for screen readers.
        Icon(painterResource(iconRes), contentDescription = null, tint = tint)
    }
}
