package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.favourites.MviViewModel
import app.mvi.BaseMviState

/**
 * Hands each one-shot update a screen view model sends (its state flow) to [onEvent] while the
 * screen is shown; the flow's empty start value is skipped.
 */
@Composable
fun ViewModelEventsHandler(viewModel: MviViewModel, onEvent: (BaseMviState) -> Unit) {
    LaunchedEffect(viewModel) {
        viewModel.state.collect { event -> event?.let(onEvent) }
    }
}
