/*
 * Renders the authentication screen and routes its user actions, back presses, navigation results
 * and activity results to a UserViewModel. The text, focus, animation and error holders all come
 * from one remembered WelcomeViewState, so the sheet content and the callbacks read and write the
 * same state. Remembered callbacks go by position to AuthenticationSheetContent inside ModalSheet,
 * and the bottom sheet shows the state's ticket model. View model events go to
 * handleAuthenticationEvent with the navigator, context, found activity and sheet show and hide
 * lambdas.
 */
package app.ui2

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.compose.BackHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel
import app.auth.UserViewModel
import app.theme.sheetBackground
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import app.ui.ViewModelSupport.ViewModelContent as ObserveEvents
import app.ui.ViewModelStateHandler
import app.welcome.WelcomeViewState
import com.selderia.techne_summit.modules.authentication.presentation.AuthenticationActivity
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AuthenticationScreen(
    viewModel: UserViewModel? = null,
    sessionManager: DestinationsNavigator,
    topViewModel: ResultRecipient<*, *>,
) {
    // A destination passes null for the view model of its nav back stack entry.
    val viewModel = viewModel ?: hiltViewModel<UserViewModel>()
    // The ticket QR scan's result (ScanQrAuthDestination).
    topViewModel.onNavResult { viewModel.onNavResult(it) }

    val context = LocalContext.current

    // Walks down the ContextWrapper chain through baseContext, one level per loop pass, until it
    // meets an AuthenticationActivity; a null input, or the first context that is neither kind,
    // yields null.
    fun getAuthenticationActivity(context: Context?): AuthenticationActivity? {
        var ctx = context
        while (ctx != null) {
            when (ctx) {
                is AuthenticationActivity -> return ctx
                is ContextWrapper -> ctx = ctx.baseContext
                else -> return null
            }
        }
        return null
    }

    val activity = getAuthenticationActivity(context)
    val coroutineScope = rememberCoroutineScope()

    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val keyboardController = LocalSoftwareKeyboardController.current
    // This is remembered, so every recomposition hands the same instance to the
    // sheet content.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Falls back to a fresh WelcomeViewState when the view model has none. Because it is
    // remembered, a later change to viewModel.loadingState is not picked up here.
    val secondaryState = remember { viewModel.loadingState ?: WelcomeViewState() }

    // Each holder is read once from secondaryState, and values go through .value, so writes made
    // here reach the shared state.
    val startAnimation = remember { secondaryState.isStartAnimation }
    val login = remember { secondaryState.text }
    val hasFocus = remember { secondaryState.hasFocus }
    val userChangedText = remember { secondaryState.isUserChangedText }
    val errorMessage = remember { secondaryState.list }

    // Only available while text has been entered
    val onSubmit: (() -> Unit)? = remember(login.value) {
        // Keyed on login.value, so this is rebuilt as the text changes: an empty login yields
        // null, while "a" yields a lambda that submits secondaryState.
        if (login.value.isNotEmpty()) {
            { viewModel.onSubmit(secondaryState) }
        } else {
            null
        }
    }

    if (activity != null) {
        // Reassigned on every recomposition, so the activity forwards results to the current view
        // model; nothing is set when no AuthenticationActivity was found.
        activity.resultHandler = { viewModel.onActivityResult(it) }
    }

    // Remembered without keys, so the lambda keeps the keyboard controller and view model from the
    // first composition.
    val onLoginClick: () -> Unit = remember {
        {
            keyboardController?.hide()
            viewModel.onLoginClick()
        }
    }
    val onSignUpClick: () -> Unit = remember {
        {
            keyboardController?.hide()
            viewModel.onSignUpClick()
        }
    }
    val onFieldFocused: () -> Unit = remember {
        { secondaryState.hasFocus.value = true }
    }
    val onClearFocus: () -> Unit = remember {
        {
            focusManager.clearFocus()
            secondaryState.hasFocus.value = false
        }
    }
    val onForgotPasswordClick: () -> Unit = remember {
        { viewModel.onForgotPasswordClick() }
    }

    // Keyed on sheet visibility, so both lambdas are rebuilt when it flips; show and hide suspend,
    // hence the launch in the composition's scope.
    val showSheet: () -> Unit = remember(sheetState.isVisible) {
        { coroutineScope.launch { sheetState.show() } }
    }
    val hideSheet: () -> Unit = remember(sheetState.isVisible) {
        { coroutineScope.launch { sheetState.hide() } }
    }

    // Reruns whenever the animation flag changes; only a true value requests focus and opens the
    // keyboard, which needs focusRequester attached to a field in the sheet content.
    LaunchedEffect(startAnimation.value) {
        if (startAnimation.value) {
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }

    // Focus and keyboard are cleared on every back press; a running start animation is stopped
    // first, and only a later press reaches onBackPressed.
    BackHandler {
        focusManager.clearFocus()
        keyboardController?.hide()
        if (startAnimation.value) {
            startAnimation.value = false
        } else {
            viewModel.onBackPressed(secondaryState)
        }
    }

    ModalSheet(
        backgroundColor = sheetBackground(MaterialTheme.colors),
        content = {
            AuthenticationSheetContent(
                userChangedText,
                login,
                hasFocus,
                focusRequester,
                startAnimation,
                onClearFocus,
                onSignUpClick,
                onLoginClick,
                onFieldFocused,
                onSubmit,
                onForgotPasswordClick
            )
        },
        sheetContent = { AuthenticationContent(secondaryState.completeTicketUIModel) },
        sheetState = sheetState,
    )
    ViewModelStateHandler(viewModel)
    // Events are handled with the sheet lambdas, so an event can open or close the bottom sheet;
    // activity may be null here.
    ObserveEvents(viewModel) { event ->
        handleAuthenticationEvent(event, sessionManager, context, activity, hideSheet, showSheet)
    }
}
