package ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.items.ItemCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Ties a screen's observers to its lifecycle. */
object ViewObservers {
    /**
     * Collects [flow] from now until [owner] is destroyed; collection starts at once, so a one-shot
     * event sent after this call is not missed.
     */
    fun <T> observe(owner: LifecycleOwner, flow: Flow<T>, action: (T) -> Unit) {
        owner.lifecycleScope.launch {
            flow.collect { action(it) }
        }
    }

    /** Hands each item of [data] to [observer] once, while [owner] is alive. */
    fun observe(owner: LifecycleOwner, data: ItemCollector, observer: (Any?) -> Unit) =
        app.ui.observe(owner, data, observer)
}
