package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.filter.FilterResultsNavigation
import app.filter.FilterResultsViewModel

/** Collects where the filter results view model sends the screen, while the screen is shown. */
@Composable
fun NavigationEventsHandler(viewModel: FilterResultsViewModel, onEvent: (FilterResultsNavigation) -> Unit) {
    LaunchedEffect(viewModel) {
        viewModel.navigationEvents.collect { onEvent(it) }
    }
}

/** The system back press, sent to [onBack] (BackHandlerSupport.BackHandlerEffect). */
@Composable
fun BackHandlerEffect(enabled: Boolean = true, onBack: () -> Unit) =
    app.ui.BackHandlerSupport.BackHandlerEffect(enabled, onBack)
