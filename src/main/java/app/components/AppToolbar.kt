/*
 * Lays out a screen's top bar as one row: the title takes all leftover width and the icon button
 * sits at the end, both centred vertically.
 */
package app.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.AppTypography
import app.theme.HeaderTitleColor

/** A screen's top bar: its title, and an icon button at the end that runs [onClick]. */
@Composable
fun AppToolbar(
    title: String,
    icon: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) lets the title fill only the space the button leaves, so the button stays its
        // own size and pinned to the end whatever the title's length.
        Text(
            text = title,
            style = AppTypography.header,
            color = HeaderTitleColor,
            modifier = Modifier.weight(1f),
        )
        IconButton(onClick = onClick) {
            Icon(painter = painterResource(icon), contentDescription = null)
        }
    }
}
