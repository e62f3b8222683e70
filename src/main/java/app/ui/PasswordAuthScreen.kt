package app.ui

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.passwordsetup.PasswordSetupViewModel
import app.settings.passwordsetup.ui.PasswordSetupContent
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/** The password screen of the auth graph (create or temporary password). */
object PasswordAuthScreen {
    /** A null [viewModel] is taken from the nearest view-model owner. */
    @Composable
    fun PasswordAuthContent(viewModel: PasswordSetupViewModel?, navigator: DestinationsNavigator) {
        PasswordSetupContent(viewModel ?: hiltViewModel<PasswordSetupViewModel>(), navigator)
    }
}
