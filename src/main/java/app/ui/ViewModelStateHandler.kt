package app.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Observer
import app.favourites.BaseMviActivity
import app.favourites.MviViewModel
import app.items.CollectedItem

/**
 * Hands a screen view model's loading states and messages (its uiState) to the hosting activity's
 * global state, which shows them (as BaseMviActivity does with its own view model's). Without a
 * BaseMviActivity in the context chain they are taken and dropped.
 */
@Composable
fun ViewModelStateHandler(viewModel: MviViewModel) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(viewModel, lifecycleOwner) {
        var current: Context = context
        while (current !is BaseMviActivity && current is ContextWrapper) {
            current = current.baseContext
        }
        val host = current as? BaseMviActivity
        val observer = Observer<CollectedItem> { item -> item.take()?.let { host?.globalState?.addNonNullItem(it) } }
        viewModel.uiState.observe(lifecycleOwner, observer)
        onDispose { viewModel.uiState.removeObserver(observer) }
    }
}
