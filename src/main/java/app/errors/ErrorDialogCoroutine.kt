package app.errors

import android.content.Context
import android.content.ContextWrapper
import app.favourites.BaseMviActivity
import app.favourites.CoroutineViewModel
import androidx.lifecycle.asFlow
import app.ui.addNonNullItem
import app.ui4.ErrorMessages

internal suspend inline fun ErrorDialogCoroutine(
    context: Context,
    viewModel: CoroutineViewModel,
    noinline onErrorState: (ErrorMessages) -> Unit
) {
    // Unwrap the context until the hosting activity is reached
    var currentContext = context
    var activity: BaseMviActivity? = null
    // Walks down the ContextWrapper chain and stops at the first BaseMviActivity or at the first
    // context that is not a wrapper.
    while (true) {
        if (currentContext is BaseMviActivity) {
            activity = currentContext
            break
        }
        if (currentContext !is ContextWrapper) {
            break
        }
        currentContext = currentContext.baseContext
    }

    // With no hosting activity, nothing is collected and onErrorState is never called.
    activity?.apply {
        // The screen's view model states reach the activity as its own view model's do
        // (ActivityObserver kind 0), each taken once.
        viewModel.uiState.asFlow().collect { item ->
            (item.take() as ErrorMessages?)?.let { globalState.addNonNullItem(it); onErrorState(it) }
        }
    }
}
