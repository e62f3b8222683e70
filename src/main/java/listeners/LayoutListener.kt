package listeners

import android.view.View
import android.view.ViewTreeObserver

/** Hands [view] to [action] on every global layout pass; [kind] 0 is the only kind in use. */
class LayoutListener(
    val kind: Int,
    val view: View,
    val action: (Any?) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        action(view)
    }
}
