/*
 * Wraps an action as a click listener that drops clicks arriving within 600 ms of the last
 * completed action.
 */
package app.permissions

import android.view.View

class DebouncedClickListener(private val action: () -> Any?) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val now = android.os.SystemClock.elapsedRealtime()
        if (now - lastClickTime < 600L) return
        action()
        // Stamped after the action returns, so a slow action lengthens the blocked window.
        lastClickTime = android.os.SystemClock.elapsedRealtime()
    }
}
