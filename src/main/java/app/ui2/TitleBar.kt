package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The header as app/ui/FilterSheet.kt calls it (`HeaderBar.TitleBar`): the title, and the icon that [onClick] answers. */
object HeaderBar {
    @Composable
    fun TitleBar(title: String, icon: Int, modifier: Modifier = Modifier, iconModifier: Modifier = Modifier, onClick: () -> Unit) =
        HeaderBar(title = title, iconRes = icon, modifier = modifier, iconModifier = iconModifier, onIconClicked = onClick)
}
