/*
 * SpeakersRoute snapshots the view model's settings state and shows it in UserForm, where confirm
 * sends RefreshUser and dismiss navigates up, then attaches the shared view-model handlers.
 * ImageWithLabel shows a URL image full-screen on black with pinch zoom drawn between 1x and 3x,
 * plus a top-right close icon that navigates up.
 */
package app.ui2

import app.ui.ViewModelStateHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.events.handleUserEvent
import app.form.UserForm
import app.image.rememberUrlPainter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.navigation.LocalNavController
import app.theme.OverlayColor as CloseButtonBackground
import app.ui.ClickableIcon
import app.ui.ViewTreeUtils.ContextEffect
import app.ui.ViewModelSupport.ViewModelContent
import app.settings.ui.SettingsViewState
import app.settings.ui.SettingsEvent
import app.user.sync.UserViewModel

@Composable
fun SpeakersRoute(viewModel: UserViewModel? = null) {
    val viewModel: UserViewModel = viewModel ?: hiltViewModel()
    val navController = LocalNavController.current
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current

    // remember without keys reads these values on the first composition only, so later changes to
    // loadingState are not picked up here; a null state falls back to a default SettingsViewState.
    val uiState = remember { viewModel.loadingState as SettingsViewState? ?: SettingsViewState() }
    val currentValue = remember { uiState.user }
    val entries = remember { uiState.settingsItems }
    val selectedEntries = remember { uiState.subSettingsItems }
    // Confirming only sends a RefreshUser event to the view model.
    val onConfirm = remember { { viewModel.setEvent(SettingsEvent.RefreshUser) } }
    // navigateUp returns a Boolean, so the trailing Unit makes the lambda a () -> Unit.
    val onDismiss = remember { { navController.navigateUp(); Unit } }
    UserForm(null, currentValue, entries, selectedEntries, onConfirm, onDismiss)

    // ViewModelContent's callback passes events to handleUserEvent together with the navigation
    // controller, context and URI handler captured above.
    ViewModelStateHandler(viewModel)
    ViewModelContent(viewModel) { event ->
        handleUserEvent(event, navController, context, viewModel, uriHandler)
    }
    ContextEffect(viewModel)
}

@Composable
fun ImageWithLabel(
    text: String,
    image: DestinationsNavigator,
) {
    var scale by remember { mutableStateOf(1f) }
    val onClose = remember { { image.navigateUp(); Unit } }
    Box(
        modifier = Modifier
            .clip(RectangleShape)
            .fillMaxSize()
            .background(Color.Black, RectangleShape)
            .pointerInput(Unit) {
                // Each gesture multiplies scale by its incremental zoom and nothing bounds it. Two
                // 2x pinches leave 4, drawn as 3. A following 0.8x pinch gives 3.2, which is still
                // drawn as 3, so zooming out shows no change until scale drops below 3.
                detectTransformGestures { _, _, zoom, _ -> scale *= zoom }
            }
    ) {
        // Zoom is kept between 1x and 3x
        Image(
            painter = rememberUrlPainter(text),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .graphicsLayer(
                    scaleX = maxOf(1f, minOf(3f, scale)),
                    scaleY = maxOf(1f, minOf(3f, scale)),
                ),
            contentScale = ContentScale.Fit,
        )
        // The 20dp-padded full-width box puts the close icon at the top-right with a margin, drawn
        // over the image because it is declared after it.
        Box(
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth()
        ) {
            ClickableIcon(
                2131165460,
                Modifier
                    .background(CloseButtonBackground, CircleShape)
                    .align(Alignment.TopEnd),
                onClose,
            )
        }
    }
}
