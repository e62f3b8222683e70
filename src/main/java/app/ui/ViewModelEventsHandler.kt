package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.favourites.MviViewModel
import app.mvi.BaseMviState

/**
 * Hands each one-shot update a screen view model sends (its state flow) to [onEvent] while the
 * screen is shown, once: ViewModelSupport clears it when handled, so a screen shown again (back
 * from the screen the update opened) does not take it again.
 */
@Composable
fun ViewModelEventsHandler(viewModel: MviViewModel, onEvent: (BaseMviState) -> Unit) =
    ViewModelSupport.ViewModelContent(viewModel, remember(onEvent) { { event -> (event as? BaseMviState)?.let(onEvent) } })
