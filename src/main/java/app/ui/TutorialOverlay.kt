package app.ui

import android.content.ContextWrapper
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.login.LoginViewModel
import app.login.state.LoginViewState
import app.navigation.AuthNavigator
import tutorial.CustomTutorial
import tutorial.SingleStepTutorial
import app.tutorial.TargetShape
import tutorial.Tutorial
import com.selderia.techne_summit.modules.authentication.presentation.AuthenticationActivity

@Composable
fun ShowTutorial(
    tutorialType: Tutorial,
    xOffset: Int,
    yOffset: Int,
    shapeType: TargetShape,
    modifier: Modifier,
    cornerRadius: Float,
    stepIndex: Int,
    stepCount: Int,
    onForwardClicked: () -> Unit,
    onBackwardClicked: () -> Unit,
    onSkipClicked: () -> Unit
) {
    val largeSpacing = remember<@Composable () -> Dp> { { 24.dp } }
    val mediumSpacing = remember<@Composable () -> Dp> { { 16.dp } }
    val smallSpacing = remember<@Composable () -> Dp> { { 8.dp } }
    // Custom tutorials draw their own content and ignore the offsets, shape, corner radius and
    // callbacks.
    when (tutorialType) {
        is CustomTutorial -> { (tutorialType.customContent)() }
        is SingleStepTutorial -> {
            val confirmText = tutorialType.confirmText
            val cancelText = tutorialType.cancelText
            val titlePrefixRes = tutorialType.titlePrefix
            val largeSpacer = largeSpacing()
            val mediumSpacer = mediumSpacing()
            val smallSpacer = smallSpacing()
            ShapePickerDialog.ShowShapePicker(
                overlayModifier = modifier,
                largeSpacer = largeSpacer,
                mediumSpacer = mediumSpacer,
                smallSpacer = smallSpacer,
                titlePrefixRes = titlePrefixRes,
                width = yOffset,
                height = xOffset,
                shape = shapeType,
                cornerRadius = cornerRadius,
                cancelText = cancelText,
                onCancelClick = onSkipClicked,
                confirmText = confirmText,
                onConfirmClick = onForwardClicked,
            )
        }
    }
}

@Composable
fun LoginRoute(
    viewModel: LoginViewModel = hiltViewModel(),
    navigator: AuthNavigator
) {
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Walk up the context wrappers until the hosting authentication activity is found.
    var context = LocalContext.current
    // Stops at the activity or at the first context that is not a ContextWrapper; in the latter
    // case activity below is null.
    while (context !is AuthenticationActivity && context is ContextWrapper) {
        context = context.baseContext
    }
    val activity = context as? AuthenticationActivity

    // Read once when first composed; later changes to the saved state do not reach the fields
    // remembered below.
    val loginState = remember { viewModel.savedState() ?: LoginViewState() }
    val rememberMe = remember { loginState.rememberMe }
    val navigationTarget = remember { loginState.navigationTarget }
    val emailField = remember { loginState.emailField }
    val passwordField = remember { loginState.passwordField }
    // Fixed at first composition, so typing an email later does not change it or rerun the focus
    // effect.
    val hasPrefilledEmail = remember { emailField.text.value.isNotEmpty() }
    // Recomputes when either field's text changes; whitespace-only input counts as empty and keeps
    // login disabled.
    val isLoginEnabled = remember {
        derivedStateOf {
            emailField.text.value.isNotBlank() && passwordField.text.value.isNotBlank()
        }
    }
    // Checked again at click time so a click while disabled never starts login.
    val onLoginClick = {
        if (isLoginEnabled.value) viewModel.login()
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = FocusRequester()
    // Keyed on Unit, so it runs once per entry into composition; keyboardController may be null,
    // leaving focus without a keyboard.
    LaunchedEffect(Unit) {
        if (hasPrefilledEmail) {
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    LoginScreen(
        null,
        rememberMe,
        emailField,
        passwordField,
        focusRequester,
        hasPrefilledEmail,
        isLoginEnabled,
        { viewModel.onForgotPasswordClicked() },
        onLoginClick,
        { viewModel.onRegisterClicked() },
    )
    CommonScreenEffects(viewModel)
    ScreenEventsHandler(viewModel) { event ->
        navigator.handleLoginEvent(event, activity, navigationTarget, backDispatcher)
    }
}
