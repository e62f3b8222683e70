package app.ui

import androidx.compose.runtime.Composable
import app.city.City
import app.theme.AppTheme
import app.theme.ScreenStyle

/**
 * The home's surface: the app theme in the user's city colours, holding the home's screens
 * (TicketScreen) and [content] over them.
 */
@Composable
fun SurfaceLayouts(darkTheme: Boolean, userState: City, content: @Composable () -> Unit) {
    AppTheme(darkTheme, ScreenStyle(userState.primaryColor)) {
        TicketScreen()
        content()
    }
}
