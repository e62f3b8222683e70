/*
 * Base Activity that owns a LifecycleRegistry and offers key events to KeyEventHelper before
 * normal dispatch. It also implements KeyEventOwner, so the helper can call back into the plain
 * Activity dispatch.
 */
package ui.base

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import app.internal.KeyEventOwner
import app.util.KeyEventHelper

abstract class LifecycleActivity : Activity(), LifecycleOwner, KeyEventOwner {
    val lifecycleRegistry = LifecycleRegistry(this)

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val rootView = window.decorView
        // If the unhandled-key check on the decor view consumes the event, it stops here.
        // Otherwise the compat dispatch receives this activity as the owner.
        return if (KeyEventHelper.handleUnhandledKeyEvent(rootView, event)) {
            true
        } else {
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
     * Exposes Activity's own dispatch, so the helper can reach the default path without calling
     * the overridden dispatchKeyEvent again.
     */
    final override fun superDispatchKeyEvent(event: KeyEvent): Boolean = super.dispatchKeyEvent(event)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets ReportFragment forward this activity's lifecycle events.
        ReportFragment.injectIfNeededIn(this)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        // Moves the registry to CREATED before the state is saved.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        super.onSaveInstanceState(outState)
    }
}
