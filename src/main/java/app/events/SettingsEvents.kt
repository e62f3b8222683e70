package app.events

import android.content.Context
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavHostController
import app.navigation.destinations.StaticInfoDestination
import app.staticinfo.InfoScreenMode
import app.staticinfo.StaticInfoArgs
import app.user.sync.SettingsNavigation
import app.user.sync.UserViewModel

/**
 * Handles the settings view model's one-shot update: opens the page it names. Other updates are
 * left to the view model's error and loading observers.
 */
fun handleUserEvent(
    event: Any,
    navController: NavHostController,
    context: Context,
    viewModel: UserViewModel,
    uriHandler: UriHandler,
) {
    val update = event as? SettingsNavigation ?: return
    val staticInfo = when {
        update.showHelpView -> InfoScreenMode.Help
        update.showTermsView -> InfoScreenMode.Terms
        update.showAboutView -> InfoScreenMode.About
        update.showPrivacyView -> InfoScreenMode.Privacy
        else -> update.showStaticInfoView
    }
    when {
        update.showProfileView -> navController.navigate("edit_profile_screen")
        update.showAccountView -> navController.navigate("password_screen_main")
        staticInfo != null ->
            navController.navigate(StaticInfoDestination.invoke(StaticInfoArgs(staticInfo)).route)
        update.showEventLocationView != null -> uriHandler.openUri(update.showEventLocationView)
    }
}
