package ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.state.GlobalState
import app.ui.addNonNullItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Hands each value of [flow] to [action] while [owner] is at least started. */
fun <T> observe(owner: LifecycleOwner, flow: Flow<T>, action: (T) -> Unit) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { action(it) }
        }
    }
}

/** Puts [state] (a loading state or a message) into the activity's [globalState]. */
fun show(globalState: GlobalState, state: Any?) {
    globalState.addNonNullItem(state)
}
