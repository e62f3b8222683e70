package app.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel
import app.lambda.UserUpdatesViewModel
import app.navigation.destinations.SuccessAuthDestination
import app.paging2.SuccessForgotPassword
import app.ui.ViewModelSupport.ViewModelContent
import forgotpassword.ui.ClickEvent
import forgotpassword.ui.ForgotPasswordViewState
import forgotpassword.ui.OpenSuccessScreen
import forgotpassword.ui.SubmitEvent
import forgotpassword.ui.UiStateIdle
import kotlinx.coroutines.delay
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as SessionManager2

/**
 * The forgot-password screen: one email field; submit sends the reset link, then the success
 * screen opens with the email. A null [viewModel] is taken from the nearest view-model owner.
 */
@Composable
fun ForgotPasswordContent(
    viewModel: UserUpdatesViewModel? = null,
    sessionManager: SessionManager2,
) {
    val viewModel = viewModel ?: hiltViewModel<UserUpdatesViewModel>()
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }

    // Taken once from the view model's form, falling back to a fresh one. The email field and its
    // validity keep pointing at the same objects across recompositions.
    val formState = remember { viewModel.loadingState as ForgotPasswordViewState? ?: ForgotPasswordViewState() }
    val email = remember { formState.email }
    val isEmailValid = remember { email.isValid }

    // After a short delay the email field takes the focus and the keyboard opens.
    LaunchedEffect(focusRequester, keyboardController) {
        delay(300L)
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    // Remembered with no keys: both hold the view model and the validity seen on first composition.
    val onSubmitEmailClicked = remember { { if (isEmailValid.value) viewModel.setEvent(SubmitEvent) } }
    val onCloseScreenClicked = remember { { viewModel.setEvent(ClickEvent) } }

    emailEntryScreen(
        email = email,
        isEmailValid = isEmailValid,
        focusRequester = focusRequester,
        onCloseScreenClicked = onCloseScreenClicked,
        onSubmitEmailClicked = onSubmitEmailClicked,
    )

    // OpenSuccessScreen opens the auth success screen with the email; UiStateIdle goes back.
    val onUiState = remember(sessionManager, backDispatcher) {
        { state: Any ->
            when (state) {
                is OpenSuccessScreen -> sessionManager.navigate(
                    SuccessAuthDestination.buildRoute(
                        SuccessForgotPassword(2131821173, 2131820641, 2131820609, 2131820690, null, 2131755050),
                        state.email
                    )
                )
                UiStateIdle -> backDispatcher?.onBackPressed()
            }
        }
    }
    ViewModelStateHandler(viewModel)
    ViewModelContent(viewModel, onUiState)
}
