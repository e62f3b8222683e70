package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.effects.UserViewModel
import app.navigation.LocalNavController
import app.paging2.PageInfo
import app.ui4.AnnotatedTextModel
import app.ui4.SerializableAnnotatedTextModel
import app.state.DefaultState
import app.ui.ViewModelSupport.ViewModelContent
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import state.SuccessAction
import state.UserViewState

/**
 * The success screen of the auth graph (link sent, temporary password changed): the main button
 * opens the login screen with the email the screen was reached with.
 */
@Composable
fun SuccessAuthLoginModule(
    screenMode: PageInfo,
    email: String,
    viewModel: UserViewModel? = null,
) {
    val navController = LocalNavController.current
    SuccessPage(screenMode, viewModel ?: hiltViewModel<UserViewModel, app.di.PresenterFactory>(creationCallback = { it.createPresenter(screenMode, email) })) {
        navController.navigate("login_screen?email=${encodeForRoute(email)}&screenMode=LOGIN&fromSuccess=true")
    }
}

/**
 * The success screen of the main graph (password changed): the main button goes back.
 */
@Composable
fun SuccessMainLoginModule(
    screenMode: PageInfo,
    email: String,
    viewModel: UserViewModel? = null,
) {
    val navController = LocalNavController.current
    SuccessPage(screenMode, viewModel ?: hiltViewModel<UserViewModel, app.di.PresenterFactory>(creationCallback = { it.createPresenter(screenMode, email) })) {
        navController.navigateUp()
    }
}

/**
 * The page of [screenMode]: its animation, title, subtitle and main button; the mode with a
 * secondary button (forgot password: resend the link) shows EmailNotReceivedScreen's two buttons instead.
 */
@Composable
private fun SuccessPage(screenMode: PageInfo, viewModel: UserViewModel, onMainButton: () -> Unit) {
    // The view model's mode wins once it is set; until then the route's mode is shown.
    val viewState = remember { viewModel.loadingState as UserViewState? ?: UserViewState() }
    val mode = viewState.userType.value ?: screenMode

    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.systemBars)
            .fillMaxSize()
            .padding(horizontal = dimensionResource(id = 2131099824)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
    ) {
        mode.animatedFile?.let { file ->
            LottieAnimation(resId = file, modifier = Modifier.fillMaxWidth().height(200.dp))
        }
        Text(
            text = stringResource(mode.title),
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center,
        )
        mode.subTitle?.let { subTitle ->
            Text(
                text = stringResource(subTitle),
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center,
            )
        }
        // The page's message, when its mode has one (e.g. who sent a declined request).
        mode.subText?.let { texts ->
            StyledTexts(texts.filterIsInstance<SerializableAnnotatedTextModel>().map { AnnotatedTextModel(it.text, { it.styleType.toTextStyle() }, it.onSeparateLine, { it.skipSpace }) },
                Modifier.fillMaxWidth(), Int.MAX_VALUE, TextAlign.Center)
        }
        if (mode.secondaryButtonText != null) {
            // The forgot-password mode's two buttons: the first commit's EmailNotReceivedScreen.
            EmailNotReceivedScreen(
                screenMode = mode,
                onDidNotReceiveEmailClicked = { viewModel.setEvent(DefaultState.ALTERNATE) },
                onBackToLogin = { viewModel.setEvent(DefaultState.DEFAULT) },
            )
        } else {
            Button(
                onClick = { viewModel.setEvent(DefaultState.DEFAULT) },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(mode.mainButtonText))
            }
        }
    }

    // SuccessAction.MainButton is the only one-shot state of this view model.
    val onUiState = remember(onMainButton) {
        { state: Any -> if (state == SuccessAction.MainButton) onMainButton() }
    }
    ViewModelStateHandler(viewModel)
    ViewModelContent(viewModel, onUiState)
}
