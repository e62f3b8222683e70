package app.ui

import android.content.Intent
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.MutableState
import app.navigation.NavigationEvent
import app.password.PasswordFlow
import app.ui3.UserNavigationEvent
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction
import com.selderia.techne_summit.modules.authentication.presentation.AuthenticationActivity
import com.selderia.techne_summit.modules.home.presentation.HomeActivity

/**
 * Carries out the login view model's one-shot updates: 26 opens forgot password, 27 goes back
 * (closing the activity when the login was opened from a success screen, [canFinish]), 29 opens
 * the password screen to replace a temporary password; a logged-in user goes home (0) or to
 * choose an event (1). 28 (login sent) needs nothing here.
 */
fun DestinationsNavigator.handleLoginEvent(
    event: Any,
    activity: AuthenticationActivity?,
    canFinish: MutableState<Boolean>,
    backDispatcher: OnBackPressedDispatcher?,
) {
    when (event) {
        NavigationEvent(26) -> navigate("forgot_password_screen")
        NavigationEvent(27) -> {
            if (canFinish.value) {
                activity?.finish()
            } else {
                backDispatcher?.onBackPressed()
            }
        }
        NavigationEvent(29) -> navigate(Direction("password_screen_auth?screenMode=" + PasswordFlow.TEMP_PASSWORD.name))
        UserNavigationEvent(0) -> {
            if (activity != null) {
                val intent = Intent(activity, HomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
            }
        }
        UserNavigationEvent(1) -> navigate("choose_event_screen_auth")
    }
}
