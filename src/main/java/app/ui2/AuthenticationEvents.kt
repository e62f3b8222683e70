package app.ui2

import android.content.Context
import android.content.Intent
import app.auth.Navigation
import app.login.LoginScreenMode
import app.navigation.destinations.LoginDestination
import app.navigation.destinations.ScanQrAuthArgs
import app.navigation.destinations.ScanQrAuthDestination
import app.password.PasswordFlow
import app.permissions.openUrl
import app.ui.addNonNullItem
import app.ui4.MessageCodeError
import app.ui4.StringWrapper
import app.welcome.CloseAuthentication
import app.welcome.DismissWelcome
import app.welcome.OpenCompleteTicketLink
import app.welcome.OpenCreatePassword
import app.welcome.OpenLogin
import app.welcome.OpenSupport
import app.welcome.TelraRaQr
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction
import com.selderia.techne_summit.R
import com.selderia.techne_summit.modules.authentication.presentation.AuthenticationActivity
import com.selderia.techne_summit.modules.home.presentation.HomeActivity

/**
 * Carries out the welcome view model's one-shot updates (app.auth.UserViewModel: its Navigation
 * values, and the welcome actions as app/legacytext/ScreenActionHandler.kt kind 8 does): back
 * closes the activity, sign in opens login, the ticket icon opens the ticket QR scan, a ticket with
 * a user goes home, one with only a link opens the complete-ticket sheet ([showSheet]; [hideSheet]
 * closes it), and a ticket with neither opens login with the ticket's email when it has one, else
 * shows an error.
 */
fun handleAuthenticationEvent(
    event: Any,
    navigator: DestinationsNavigator,
    context: Context,
    activity: AuthenticationActivity?,
    hideSheet: () -> Unit,
    showSheet: () -> Unit,
) {
    when (event) {
        Navigation.ShowWelcomeScreen, CloseAuthentication -> activity?.finish()
        Navigation.ShowSignInScreen -> navigator.navigate(LoginDestination.buildRoute(null, LoginScreenMode.LOGIN))
        is OpenLogin -> navigator.navigate(LoginDestination.buildRoute(event.email, LoginScreenMode.LOGIN))
        Navigation.ShowRegisterScreen, TelraRaQr ->
            navigator.navigate(ScanQrAuthDestination(ScanQrAuthArgs(isScanningAPersonalCode = false)))
        Navigation.ShowAboutScreen -> navigator.navigate("forgot_password_screen")
        OpenCreatePassword -> navigator.navigate(Direction("password_screen_auth?screenMode=" + PasswordFlow.CREATE_PASSWORD.name))
        Navigation.OpenCompleteTicketSheet, OpenSupport -> showSheet()
        DismissWelcome -> hideSheet()
        is OpenCompleteTicketLink -> {
            // Dismissal runs first, so it happens even if opening the URL fails.
            hideSheet()
            context.openUrl(event.url)
        }
        // The view model puts the ticket's link here.
        is Navigation.DialPhoneNumber -> {
            hideSheet()
            context.openUrl(event.phone)
        }
        Navigation.ShowUserHomeScreen -> {
            if (activity != null) {
                val intent = Intent(activity, HomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
            }
        }
        is Navigation.ShowNetworkErrorMessageScreen -> {
            val email = event.response?.email
            if (email != null) {
                navigator.navigate(LoginDestination.buildRoute(email, LoginScreenMode.LOGIN))
            } else {
                activity?.globalState?.addNonNullItem(MessageCodeError(StringWrapper(R.string.generic_error_message)))
            }
        }
    }
}
