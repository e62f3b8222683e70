package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A screen's header: [title] and the icon [iconResId] that [onClick] answers, on [backgroundModifier]'s background. */
@Composable
fun ScreenHeader(title: String, iconResId: Int, modifier: Modifier, backgroundModifier: Modifier, onClick: () -> Unit) {
    HeaderBar(title, iconResId, modifier.then(backgroundModifier), onClick)
}
