/*
 * Holds small Compose and exception helpers: a screen entry that wires a password-setup view model
 * to its content, and a guard for attaching suppressed throwables.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as SessionManager2
import app.settings.passwordsetup.PasswordSetupViewModel
import app.settings.passwordsetup.ui.PasswordSetupContent

@Composable
fun ViewModelScreen(
    viewModel: PasswordSetupViewModel? = null,
    savedStateHandle: SessionManager2,
) {
    // A supplied view model is used as is; only when it is null is one obtained from Hilt.
    val viewModel = viewModel ?: hiltViewModel<PasswordSetupViewModel>()
    PasswordSetupContent(viewModel, savedStateHandle)
}

/**
 * A thin composable wrapper that invokes the given composable content.
 */
@Composable
fun InvokeContent(content: @Composable () -> Unit) {
    content()
}

fun addSuppressedThrowable(e: Throwable, exception: Throwable) {
    // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so the same
    // object is skipped.
    if (e !== exception) {
        e.addSuppressed(exception)
    }
}
