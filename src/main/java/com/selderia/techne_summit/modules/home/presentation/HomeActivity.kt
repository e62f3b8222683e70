/*
 * Compose activity whose main content is a loading screen, driven by a UserSessionViewModel. Hilt
 * injects the foreground notification manager, setupViewModel picks the view model class, and
 * onCreate casts viewModel to that class before observing it. A state of OpenStart sends the user
 * back to SplashActivity. New intents are handed to the notification manager. Messages are drawn
 * by ModeMessage, and dismissing one hides them through the nav controller.
 */
package com.selderia.techne_summit.modules.home.presentation

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import app.ui.compose.ComposeActivity
import app.city.AlexCity
import app.city.CairoCity
import app.city.City
import app.home.OpenStart
import com.selderia.techne_summit.modules.splash.presentation.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui4.ErrorMessages
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.message.MessageStyle
import app.ui.SurfaceLayouts
import app.foreground.ForegroundNotificationManager
import app.ui.screen.LoadingScreenContent
import app.ui.ModeMessage
import ui.observe
import ui.show
import app.user.UserSessionViewModel
import app.user.UserEntryPoint

@AndroidEntryPoint
class HomeActivity : ComposeActivity() {
    @Inject
    lateinit var notificationManager: ForegroundNotificationManager

    /**
     * notificationManager is filled here through UserEntryPoint, so this must run before
     * onNewIntent uses it; the cast throws if the generated component does not implement
     * UserEntryPoint.
     */
    override fun inject() {
        super.inject()
        (generatedComponent() as UserEntryPoint).injectHomeActivity(this)
    }

    override fun loadInitialData() {
        // lifecycleScope cancels this coroutine when the activity is destroyed, so loading stops
        // with it.
        lifecycleScope.launch {
            super.loadInitialData()
        }
    }

    @Composable
    override fun renderState() {
        LoadingScreenContent()
    }

    fun handleState(state: ErrorMessages) {
        show(globalState, state)
    }

    override fun setupViewModel() {
        initViewModel(UserSessionViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast works only if setupViewModel created a UserSessionViewModel; any other type
        // throws ClassCastException.
        val userSessionState = viewModel as UserSessionViewModel
        val events = userSessionState.events
        val liveUserPermissionState = userSessionState.permissionState
        // Events and permission state are observed with empty handlers, so their values reach this
        // activity but nothing is done with them.
        observe(this, events) {}
        observe(this, liveUserPermissionState) {}
        // After a logout the app starts again from the splash, in a new task.
        observe(this, userSessionState.state) {
            // CLEAR_TASK finishes every activity in the current task, this one included, so Back
            // cannot return to Home.
            if (it == OpenStart) startActivity(Intent(this, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }

    @Composable
    override fun renderFallback() {
        val userSessionState = viewModel as UserSessionViewModel
        // The user's default event type ("CAI" or another) picks the city, as CollectionMappers does.
        val userState = userSessionState.errorState.value?.let { if (it == "CAI") CairoCity(null) else AlexCity(null) }
        SurfaceLayouts(
            false,
            userState = userState as City? ?: AlexCity(null),
        ) {}
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val actionId = intent.extras?.getString("action_id")
        AppLogger.d("onNewIntent: action_id = $actionId")

        // A missing "foreground_notifications_key" counts as false, so isBackground defaults to true.
        notificationManager.handleIntent(
            intent,
            isBackground = !intent.getBooleanExtra("foreground_notifications_key", false)
        )
    }

    @Composable
    override fun renderSlot(message: String, mode: MessageStyle) {
        ModeMessage(
            mode = {
                mode
            },
            text = {
                message
            },
            dismiss = {
                getNavController().hide()
            }
        )
    }
}
