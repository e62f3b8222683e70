package app.items

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A value that is handed out once: an observer that takes it marks it handled, so a screen
 * recreated later does not show the same message again.
 */
class CollectedItem(private val content: Any) {
    var handled = false
        private set

    fun take(): Any? = if (handled) null else content.also { handled = true }
}

/** Live data of one-shot items; add posts from any thread. */
open class ItemCollector : MutableLiveData<CollectedItem>() {
    fun add(item: CollectedItem) {
        if (Looper.myLooper() == Looper.getMainLooper()) value = item else postValue(item)
    }
}
