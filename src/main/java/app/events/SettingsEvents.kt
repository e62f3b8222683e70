package app.events

import android.content.Context
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavHostController
import app.navigation.destinations.PasswordScreenDestination
import app.navigation.destinations.StaticInfoDestination
import app.password.PasswordArgs
import app.password.PasswordFlow
import app.settings.ui.SettingsViewState
import app.staticinfo.InfoScreenMode
import app.staticinfo.StaticInfoArgs
import app.user.sync.SettingsNavigation
import app.user.sync.UserViewModel
import androidx.lifecycle.viewModelScope
import app.dialogs.showConfirmDialog
import app.user.UserSessionViewModel
import com.selderia.techne_summit.R
import com.selderia.techne_summit.modules.home.presentation.HomeActivity
import kotlinx.coroutines.launch

/**
 * Handles the settings view model's one-shot update: opens the page it names, or asks to log out. Other updates are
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
        // A user whose registration is complete has a password, which is changed (as the first commit's
        // SettingsEffect.ChangePassword opens it); without a mode the screen picks the create or temporary form.
        update.showAccountView -> navController.navigate(
            if ((viewModel.loadingState as SettingsViewState?)?.user?.value?.isRegistrationComplete == true) {
                PasswordScreenDestination(PasswordArgs(PasswordFlow.CHANGE_PASSWORD)).route
            } else "password_screen_main",
        )
        staticInfo != null ->
            navController.navigate(StaticInfoDestination.invoke(StaticInfoArgs(staticInfo)).route)
        update.showEventLocationView != null -> uriHandler.openUri(update.showEventLocationView)
        // Log out, once confirmed: the home's session view model unregisters this device and
        // clears the stored user; the app then starts again.
        update.showLogoutView -> showConfirmDialog(
            context, context.getString(R.string.logout_title), context.getString(R.string.logout_message),
            context.getString(R.string.logout_confirm), context.getString(R.string.cancel), { logout(context) }, null, true,
        )
    }
}

private fun logout(context: Context) {
    val home = context as? HomeActivity ?: return
    val viewModel = home.viewModel as UserSessionViewModel
    viewModel.viewModelScope.launch(viewModel.launchContext) { viewModel.logout() }
}
