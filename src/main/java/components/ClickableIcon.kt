package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An icon button: the drawable [iconRes] on [modifier] (its background), calling [onClick]. */
@Composable
fun ClickableIcon(modifier: Modifier, iconRes: Int, onClick: () -> Unit) = app.ui.ClickableIcon(iconRes, modifier, onClick)
