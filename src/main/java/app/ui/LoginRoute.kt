/*
 * Shows the login form and carries out its navigation. It finds the hosting authentication
 * activity by unwrapping the context, then reads the view model's login state once. The login
 * button only sends LoginClicked while both fields hold text. The view model's one-shot events go
 * to handleLoginEvent with that activity, the fromSuccess flag and the back dispatcher.
 */
package app.ui

import android.content.ContextWrapper
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui3.UserViewModel as LoginViewModel
import app.login.state.LoginViewState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as AuthNavigator
import com.selderia.techne_summit.modules.authentication.presentation.AuthenticationActivity
import androidx.compose.ui.Modifier
import app.login.state.ForgetPasswordClicked
import app.login.state.LoginClicked
import app.login.state.RegisterClicked
import app.ui.ViewModelStateHandler as CommonScreenEffects
import app.ui.ViewModelSupport.ViewModelContent as ScreenEventsHandler

// Moved out of TutorialOverlay.kt: the login route builds without the tutorial overlay.

@Composable
fun LoginRoute(
    viewModel: LoginViewModel? = null,
    navigator: AuthNavigator
) {
    // A destination passes null for the view model of its nav back stack entry.
    val viewModel = viewModel ?: hiltViewModel<LoginViewModel>()
    // With no dispatcher owner this is null, and a back event then does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Walk up the context wrappers until the hosting authentication activity is found.
    var context = LocalContext.current
    // The loop stops at the activity or at the first context that is not a wrapper; in the second
    // case activity is null, and going home starts nothing.
    while (context !is AuthenticationActivity && context is ContextWrapper) {
        context = context.baseContext
    }
    val activity = context as? AuthenticationActivity

    val loginState = remember { viewModel.loadingState ?: LoginViewState() }
    val rememberMe = remember { loginState.mode }
    // Passed to handleLoginEvent as canFinish: when it is true, back closes the activity instead
    // of popping.
    val navigationTarget = remember { loginState.fromSuccess }
    val emailField = remember { loginState.email }
    val passwordField = remember { loginState.password }
    // Computed once, so emails typed later do not change it.
    val hasPrefilledEmail = remember { emailField.text.value.isNotEmpty() }
    val isLoginEnabled = remember {
        derivedStateOf {
            // Whitespace does not count; for example, "a@b" with a password of "  " leaves login
            // disabled.
            emailField.text.value.isNotBlank() && passwordField.text.value.isNotBlank()
        }
    }
    val onLoginClick = {
        if (isLoginEnabled.value) viewModel.setEvent(LoginClicked)
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, this runs once, focusing the form and raising the keyboard only when an email
    // was already filled in.
    LaunchedEffect(Unit) {
        if (hasPrefilledEmail) {
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    LoginContent(
        Modifier,
        rememberMe,
        emailField,
        passwordField,
        focusRequester,
        hasPrefilledEmail,
        isLoginEnabled,
        { viewModel.setEvent(RegisterClicked) },
        onLoginClick,
        { viewModel.setEvent(ForgetPasswordClicked) },
    )
    CommonScreenEffects(viewModel)
    ScreenEventsHandler(viewModel) { event ->
        navigator.handleLoginEvent(event, activity, navigationTarget, backDispatcher)
    }
}
