package ui.base

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.T_2
import androidx.lifecycle.q_2
import androidx.lifecycle.x_2
import androidx.lifecycle.z_2
import app.internal.KeyEventOwner
import app.util.KeyEventHelper

/**
 * Every key and shortcut event is first offered to handleUnhandledKeyEvent on the decor view; a
 * true result consumes it.
 */
abstract class LifecycleActivity : Activity(), x_2, KeyEventOwner {
    val lifecycleRegistry = z_2(this, true)

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val rootView = window.decorView
        return if (KeyEventHelper.handleUnhandledKeyEvent(rootView, event)) {
            true
        } else {
            // This activity is passed as both the activity and the KeyEventOwner.
            KeyEventHelper.dispatchKeyEventCompat(this, rootView, this, event)
        }
    }

    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val rootView = window.decorView
        return if (KeyEventHelper.handleUnhandledKeyEvent(rootView, event)) {
            true
        } else {
            super.dispatchKeyShortcutEvent(event)
        }
    }

    /**
     * Calls Activity's own dispatch directly, so using it during dispatch never re-enters the
     * override above.
     */
    final override fun superDispatchKeyEvent(event: KeyEvent): Boolean = super.dispatchKeyEvent(event)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        T_2.b(this)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        // CREATED is set before the base class saves state, so it is already in place during the
        // save.
        lifecycleRegistry.C(q_2.CREATED)
        super.onSaveInstanceState(outState)
    }
}
