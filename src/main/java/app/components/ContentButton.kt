/*
 * Shows a drawable resource as a Material 3 icon button whose tap runs the caller's onclick; the
 * icon has no content description.
 */
package app.components

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** A button that shows the drawable [icon] and runs [onclick]. */
@Composable
fun ContentButton(@DrawableRes icon: Int, modifier: Modifier = Modifier, onclick: () -> Unit) {
    IconButton(onClick = onclick, modifier = modifier) {
        Icon(painter = painterResource(icon), contentDescription = null)
    }
}
