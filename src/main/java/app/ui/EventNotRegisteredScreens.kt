package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.event.events.ScreenOpened
import app.event.viewmodel.EventNotRegisteredViewModel
import app.navigation.LocalNavController
import app.navigation.destinations.EventNotRegisteredMainDestination
import app.permissions.openUrl
import app.ui.ViewModelSupport.ViewModelContent
import coil.compose.rememberAsyncImagePainter
import ui.events.EventNotRegisteredViewState
import ui.events.OpenLink

/**
 * The event the user can't enter: its image full screen, its name, and "visit portal", which opens
 * the event's url. The route's arguments (name, image, url) reach the view model as ScreenOpened
 * once per entry; both graphs' destinations read them with the same keys.
 */
@Composable
internal fun EventNotRegisteredScreen(viewModel: EventNotRegisteredViewModel) {
    ViewModelStateHandler(viewModel)
    val context = LocalContext.current
    val navController = LocalNavController.current
    val backStackEntry = LocalViewModelStoreOwner.current as? NavBackStackEntry
    val args = remember(backStackEntry) {
        backStackEntry?.let { EventNotRegisteredMainDestination.argsFrom(it.arguments) }
    }
    LaunchedEffect(args) {
        if (args != null) viewModel.setEvent(ScreenOpened(args))
    }

    val viewState = remember { viewModel.loadingState ?: EventNotRegisteredViewState() }
    // Nothing is drawn until the view model has built the model from the arguments.
    val event = viewState.eventNotRegisteredUIModel.value
    if (event != null) {
        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painter = rememberAsyncImagePainter(event.imageUrl),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            IconButton(
                onClick = { navController.navigateUp() },
                modifier = Modifier.statusBarsPadding().align(Alignment.TopStart),
            ) {
                Icon(painter = painterResource(2131165459), contentDescription = null, tint = Color.White)
            }
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    text = event.eventName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.titleLarge.copy(
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    ),
                )
                Text(
                    text = stringResource(2131821275),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.titleSmall.copy(
                        color = Color.White,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    ),
                )
                Button(
                    onClick = { event.onVisitPortalClicked.invoke() },
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                ) {
                    Text(text = stringResource(2131821255))
                }
            }
        }
    }

    // OpenLink is the only one-shot state: the event's portal opens outside the app.
    val onUiState = remember(context) {
        { state: Any -> if (state is OpenLink) context.openUrl(state.url) }
    }
    ViewModelContent(viewModel, onUiState)
}
