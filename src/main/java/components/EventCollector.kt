package components

import androidx.compose.runtime.Composable
import app.favourites.MviViewModel
import app.ui.ViewModelSupport

/** Hands each one-shot update of [viewModel] to [onEvent], once. */
@Composable
fun EventCollector(viewModel: MviViewModel, onEvent: (Any) -> Unit) = ViewModelSupport.ViewModelContent(viewModel, onEvent)
