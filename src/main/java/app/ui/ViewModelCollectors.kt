/*
 * Bridges view models to the screen. One composable forwards one-shot events through
 * ViewModelSupport. The other observes a view model's uiState LiveData for as long as it stays in
 * composition and turns MessageCodeError items into a dialog kept in local state.
 */
package app.ui

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Observer
import app.favourites.CoroutineViewModel
import app.favourites.MviViewModel
import app.items.CollectedItem
import app.ui.ViewModelSupport.ViewModelContent
import app.ui4.MessageCodeError

/** Hands each of the view model's one-shot updates to [onEvent] once. */
@Composable
fun CollectViewModelEvents(viewModel: MviViewModel, onEvent: (Any) -> Unit) {
    ViewModelContent(viewModel, onEvent)
}

/**
 * The view model's failures (MessageCodeError items of its uiState, each taken once) in a dialog;
 * OK closes it and hands the message to [onDialogResult].
 */
@Composable
fun CollectViewModelErrors(viewModel: CoroutineViewModel, onDialogResult: (String) -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val message = remember { mutableStateOf<String?>(null) }
    // Keyed on viewModel and lifecycleOwner, so a new view model or owner removes the old observer
    // before a new one is added.
    DisposableEffect(viewModel, lifecycleOwner) {
        val observer = Observer<CollectedItem> { item ->
            val error = item.take()
            // An item that is not a MessageCodeError is taken and dropped. A newer error replaces
            // a message still on screen.
            if (error is MessageCodeError) message.value = error.asString(context)
        }
        viewModel.uiState.observe(lifecycleOwner, observer)
        onDispose { viewModel.uiState.removeObserver(observer) }
    }
    // While message is null this returns early and no dialog is composed.
    val shown = message.value ?: return
    AlertDialog(
        onDismissRequest = { message.value = null },
        text = { Text(text = shown) },
        confirmButton = {
            TextButton(onClick = {
                message.value = null
                onDialogResult(shown)
            }) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
    )
}
