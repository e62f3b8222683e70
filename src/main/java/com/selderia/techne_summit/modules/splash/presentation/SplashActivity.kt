/*
 * Shows a splash animation while the view model decides where the app starts, then opens that
 * screen and finishes itself. Every launch goes through the overridden startActivity, which stores
 * it in pendingStartAction. The animator listener sets isStartPending when the animation ends and
 * runs whatever is stored. So the launch runs once both the navigation effect and the animation
 * end have happened, in either order, and those two fields are the state both paths share.
 */
package com.selderia.techne_summit.modules.splash.presentation

import android.animation.Animator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.favourites.BaseMviActivity
import app.mvi.BaseMviEvent
import app.ui.LoadingHolder
import app.ui.MessageHost
import com.selderia.techne_summit.R
import com.selderia.techne_summit.databinding.ActivitySplashBinding
import com.selderia.techne_summit.modules.authentication.presentation.AuthenticationActivity
import com.selderia.techne_summit.modules.home.presentation.HomeActivity
import com.selderia.techne_summit.modules.zennevik.presentation.ZenneVikActivity
import kotlinx.coroutines.launch
import navigation.StartDestination
import splashcontract.SplashEffect
import ui.ViewObservers
import viewbinding.ViewBindingProperty

class SplashActivity : BaseMviActivity() {
    override fun createViewModel() {
        initViewModel(SplashViewModel::class.java)
    }

    private val binding by ViewBindingProperty(ActivitySplashBinding::inflate)

    override fun getNavController(): MessageHost = MessageHost()

    override fun getViewBinding(): LoadingHolder = LoadingHolder()
    /**
     * Holds the most recent launch; a second call to startActivity before the animation ends
     * replaces the first, so only the last one runs.
     */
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
        // The cast holds only because createViewModel binds SplashViewModel; changing that binding
        // breaks this line.
        ViewObservers.observe(this, (viewModel as SplashViewModel).events, ::onViewAction)

        // Navigation waits until the splash animation has ended
        binding.splashAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // The flag is set before invoking, so a navigation effect that arrives later
                // launches at once instead of waiting for an end that has already passed.
                isStartPending = true
                pendingStartAction?.invoke()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    override fun startActivity(intent: Intent) {
        // super.startActivity here reaches Activity's own method, so the lambda does not loop back
        // into this override; finish drops the splash from the back stack.
        pendingStartAction = {
            super.startActivity(intent)
            finish()
        }
        // Example: if the animation ends first and the effect arrives later, isStartPending is
        // already true and the launch runs here; otherwise it waits for onAnimationEnd.
        if (isStartPending) pendingStartAction?.invoke()
    }

    override fun loadInitialData() {
        // The base loading runs in a coroutine tied to this activity's lifecycle, which cancels it
        // when the activity is destroyed.
        lifecycleScope.launch {
            super.loadInitialData()
        }
    }

    /** Opens the screen the view model decided on: home, the authentication screens, or no connection. */
    private fun onViewAction(action: BaseMviEvent) {
        when (action) {
            is SplashEffect.Navigate -> when (val destination = action.destination) {
                // The authentication mode travels as the "screen_mode" extra; the Parcelable cast
                // throws ClassCastException at runtime if the mode type is not Parcelable.
                StartDestination.Home -> startActivity(Intent(this, HomeActivity::class.java))
                is StartDestination.Authentication -> startActivity(
                    Intent(this, AuthenticationActivity::class.java)
                        .putExtra("screen_mode", destination.mode as Parcelable)
                )
            }
            // No connection opens ZenneVikActivity through the same deferred path, so it too waits
            // for the animation and finishes the splash.
            SplashEffect.ShowNoConnection -> startActivity(Intent(this, ZenneVikActivity::class.java))
        }
    }
}
