package com.selderia.techne_summit.modules.home.presentation

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import app.ui.compose.ComposeActivity
import app.city.AlexCity
import app.city.City
import dagger.hilt.android.AndroidEntryPoint
import app.ui4.ErrorMessages
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.SurfaceLayouts
import app.foreground.ForegroundNotificationManager
import scope.ScopeOwner
import ui.HomeStateContent
import ui.ModeMessage
import ui.observe
import ui.show
import app.user.UserSessionViewModel

@AndroidEntryPoint
class HomeActivity : ComposeActivity() {
    @Inject
    lateinit var notificationManager: ForegroundNotificationManager

    override fun loadInitialData() {
        // The base loading runs in lifecycleScope, so it is cancelled when this activity is
        // destroyed.
        lifecycleScope.launch {
            super.loadInitialData()
        }
    }

    @Composable
    override fun renderState() {
        HomeStateContent()
    }

    fun handleState(state: ErrorMessages) {
        show(getGlobalState(), state)
    }

    override fun setupViewModel() {
        initViewModel(UserSessionViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userSessionState = getViewModel<UserSessionViewModel>()
        val events = userSessionState.events
        val liveUserPermissionState = userSessionState.permissionState
        // The empty handlers only tie these streams to this activity's lifecycle; their values are
        // not used here.
        observe(this, events) {}
        observe(this, liveUserPermissionState) {}
    }

    @Composable
    override fun renderFallback() {
        val userSessionState = getViewModel<UserSessionViewModel>()
        val userState = userSessionState.setUserUseCase.value
        // A null user state falls back to AlexCity(null), so the layout always gets a City.
        SurfaceLayouts(
            false,
            userState = userState as City? ?: AlexCity(null),
        ) {}
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.extras?.getString("action_id")
        rk.a_2.a.r()

        // A missing "foreground_notifications_key" counts as false, so openApp defaults to true.
        notificationManager.handleIntent(
            intent,
            openApp = !intent.getBooleanExtra("foreground_notifications_key", false)
        )
    }

    @Composable
    override fun renderSlot(message: String, mode: ScopeOwner) {
        ModeMessage(
            onDismiss = {
                mode.dismiss()
            },
            onMessage = {
                message
            },
            onAction = null,
            onRetry = {

            }
        )
    }
}
