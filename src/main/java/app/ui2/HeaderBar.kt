package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** A screen's header: its title, and an icon (e.g. close) at the end that [onIconClick] answers. */
@Composable
fun HeaderBar(
    title: String,
    iconRes: Int,
    modifier: Modifier = Modifier,
    onIconClick: () -> Unit,
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(text = title, style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
        IconButton(onClick = onIconClick) {
            Icon(painter = painterResource(iconRes), contentDescription = null)
        }
    }
}

/** The same header with its own [iconModifier] on the icon (e.g. a tutorial's spotlight); [onIconClicked] answers the icon. */
@Composable
fun HeaderBar(
    title: String,
    iconRes: Int,
    modifier: Modifier = Modifier,
    iconModifier: Modifier,
    onIconClicked: () -> Unit,
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(text = title, style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
        IconButton(onClick = onIconClicked, modifier = iconModifier) {
            Icon(painter = painterResource(iconRes), contentDescription = null)
        }
    }
}
