/*
 * Hosts the onboarding tour for the auth flow, plus a full-screen spinner. AuthRoute resolves a
 * TourViewModel and sets dark system-bar content while it is in composition. It restores or
 * creates the tour content once, derives a loading flag from the auth state, and feeds stable
 * click lambdas to TourScreen under the login sheet. It then hands the view model and a
 * TourEventHandler built from the navigator and context to ViewModelContent.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.auth.AuthLoading
import app.onboarding.TourEventHandler
import app.onboarding.TourViewModel
import app.onboarding.data.TourContent
import app.ui.ViewModelSupport.ViewModelContent
import com.google.accompanist.systemuicontroller.rememberSystemUiController as rememberSystemBarsController
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as SessionManager2
import app.theme.PrimaryColor

/**
 * Fills the screen with 8 dp padding and centers the indicator; the color defaults to
 * PrimaryColor.
 */
@Composable
fun FullScreenLoader(color: Color = PrimaryColor) {
    Box(Modifier.fillMaxSize().padding(8.dp)) {
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = color)
    }
}

@Composable
fun AuthRoute(
    viewModel: TourViewModel? = null,
    sessionManager: SessionManager2
) {
    // A destination passes null for the view model of its nav back stack entry.
    val viewModel = viewModel ?: hiltViewModel<TourViewModel>()
    val context = LocalContext.current

    val systemBarsController = rememberSystemBarsController()
    // Keyed on the controller, the flag is set on entry and set back to false, not to any earlier
    // value, when the route leaves composition.
    DisposableEffect(systemBarsController) {
        systemBarsController.systemBarsDarkContentEnabled = true
        onDispose { systemBarsController.systemBarsDarkContentEnabled = false }
    }

    // Restores the previously shown tour content, or starts a fresh one
    val content = remember { viewModel.restoredContent() ?: TourContent() }
    // Both are read once from the remembered content, so later recompositions keep these first
    // values.
    val pages = remember { content.pages }
    val currentPage = remember { content.currentPage }

    val authState = viewModel.authState.value
    // Recomputed only when authState changes, and true only when the state equals
    // AuthLoading(null).
    val isLoading = remember(authState) { viewModel.authState.value == AuthLoading(null) }

    // Remembered without keys, so TourScreen gets the same lambda instances on every
    // recomposition.
    val onLoginClicked = remember { { viewModel.onLoginClicked() } }
    val onRegisterClicked = remember { { viewModel.onRegisterClicked() } }
    val onGuestClicked = remember { { viewModel.onGuestClicked() } }
    val onTermsClicked = remember { { viewModel.onTermsClicked() } }

    // Arguments are positional, and the register handler comes before the login handler here.
    TourScreen(
        null,
        pages,
        currentPage,
        onRegisterClicked,
        onLoginClicked,
        onGuestClicked,
        onTermsClicked,
        isLoading
    )
    TourLoginSheet(viewModel)

    // Rebuilt only when the navigator or the context changes.
    val handler = remember(sessionManager, context) { TourEventHandler(sessionManager, context) }

    ViewModelStateHandler(viewModel)
    ViewModelContent(viewModel = viewModel, current = handler)
}
