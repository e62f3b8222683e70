/*
 * Builds the no-connection screen that the splash opens. It wires the retry button through
 * DebouncedClickListener to RetryAction and hides the error text when the inherited slideUp
 * animation ends. It also adds a global layout listener and a root click handler on that text,
 * then observes globalState with a ZenneVikBinder for the rest of the activity's life.
 */
package com.selderia.techne_summit.modules.zennevik.presentation

import android.os.Bundle
import app.favourites.HideOnAnimationEnd
import app.favourites.ZenneVikBinder
import app.zennevik.RetryAction
import app.zennevik.ZenneVikBaseActivity
import ui.adapter.ClickHandler
import com.selderia.techne_summit.R
import com.selderia.techne_summit.databinding.ActivityZenneVikBinding
import app.permissions.DebouncedClickListener
import listeners.LayoutListener
import ui.ViewObservers
import viewbinding.ViewBindingProperty

class ZenneVikActivity : ZenneVikBaseActivity() {
    override val binding by ViewBindingProperty(ActivityZenneVikBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_error)

        // Retry clicks go through DebouncedClickListener rather than straight to RetryAction.
        binding.retryLayout.retryButton.setOnClickListener(DebouncedClickListener(RetryAction(this)))

        val errorText = binding.errorText
        // slideUp comes from ZenneVikBaseActivity; HideOnAnimationEnd receives errorText as the
        // view it acts on.
        slideUp.setAnimationListener(HideOnAnimationEnd(errorText))

        val layoutTarget = binding.errorText
        val layoutAction = ZenneVikBinder(this, 0)
        // A global layout listener fires on every layout pass of the view tree until it is
        // removed.
        layoutTarget.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(0, layoutTarget, layoutAction))

        val clickErrorText = binding.errorText
        val rootView = binding.root
        rootView.setOnClickListener(ClickHandler(rootView, clickErrorText, this))

        ViewObservers.observe(this, globalState, ZenneVikBinder(this, 1))
    }
}
