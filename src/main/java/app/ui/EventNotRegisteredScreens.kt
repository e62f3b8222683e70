package app.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.effects2.EventNotRegisteredContent
import app.event.events.ScreenOpened
import app.event.viewmodel.EventNotRegisteredViewModel
import app.navigation.LocalNavController
import app.navigation.destinations.EventNotRegisteredMainDestination
import app.permissions.openUrl
import app.ui.ViewModelSupport.ViewModelContent
import ui.events.EventNotRegisteredViewState
import ui.events.OpenLink

/**
 * The event the user can't enter, shown by the first commit's EventNotRegisteredContent: its image full
 * screen, its name, and "visit portal", which opens the event's url. The route's arguments (name, image,
 * url) reach the view model as ScreenOpened once per entry; both graphs' destinations read them with the
 * same keys.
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
        EventNotRegisteredContent(event, AnnotatedString(event.eventName), { navController.navigateUp() }, Modifier.fillMaxSize())
    }

    // OpenLink is the only one-shot state: the event's portal opens outside the app.
    val onUiState = remember(context) {
        { state: Any -> if (state is OpenLink) context.openUrl(state.url) }
    }
    ViewModelContent(viewModel, onUiState)
}
