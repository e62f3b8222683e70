package com.selderia.techne_summit.modules.splash.presentation

import android.animation.Animator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import collections.LinkedMapHolder
import com.selderia.techne_summit.R
import com.selderia.techne_summit.databinding.ActivitySplashBinding
import database.DatabaseRow
import kotlinx.coroutines.launch
import splash.SplashBaseActivity
import app.user.viewmodel.UserViewModel
import ui.ViewObservers
import viewbinding.ViewBindingProperty

class SplashActivity : SplashBaseActivity() {
    override fun initViewModel() {
        bindViewModel(UserViewModel::class.java)
    }

    private val binding by ViewBindingProperty(ActivitySplashBinding::inflate)

    override fun createDatabaseRow(): DatabaseRow = DatabaseRow(25)

    override fun createLinkedMapHolder(): LinkedMapHolder = LinkedMapHolder(17)
    private var pendingStartAction: (() -> Unit)? = null
    private var isStartPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Transparent status bar with light icons, content laid out behind the system bars
        val splashWindow = window
        splashWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        splashWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        splashWindow.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        splashWindow.statusBarColor = Color.TRANSPARENT
        // The cast holds only because initViewModel binds UserViewModel; changing that binding
        // breaks this line.
        ViewObservers.observe(this, (viewModel as UserViewModel).events, ::onViewAction)

        // Navigation waits until the splash animation has ended
        binding.splashAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // The flag is set before the stored action runs, so any startActivity call after
                // the animation has ended navigates at once.
                isStartPending = true
                pendingStartAction?.invoke()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    override fun startActivity(intent: Intent) {
        // Calling super here skips this override, so the lambda does not store itself again;
        // finish closes the splash after navigating.
        pendingStartAction = {
            super.startActivity(intent)
            finish()
        }
        // This runs at once only if the animation has already ended; otherwise onAnimationEnd runs
        // it. A newer call replaces any action not yet run, so only the latest intent starts.
        if (isStartPending) pendingStartAction?.invoke()
    }

    override fun launchSplashFlow() {
        // The flow runs in lifecycleScope, so it is cancelled when this activity is destroyed.
        lifecycleScope.launch {
            super.launchSplashFlow()
        }
    }
}
