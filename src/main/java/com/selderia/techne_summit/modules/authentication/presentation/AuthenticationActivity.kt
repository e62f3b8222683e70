package com.selderia.techne_summit.modules.authentication.presentation

import androidx.compose.runtime.Composable
import app.authentication.AuthenticationContent
import authentication.AuthenticationViewModel
import app.ui.compose.ComposeActivity
import components.LoadingIndicator
import components.MessageDialog
import dagger.hilt.android.AndroidEntryPoint
import messages.ScopeOwner
import app.theme.ScreenStyle
import app.theme.AppTheme

@AndroidEntryPoint
class AuthenticationActivity : ComposeActivity() {

    /**
     * Built once on first access in renderFallback; later recompositions reuse the same value.
     */
    private val lazyDelegate by lazy { screenModeProvider() }

    @Composable
    override fun renderState() {
        LoadingIndicator()
    }

    @Composable
    override fun renderSlot(message: String, mode: ScopeOwner) {
        MessageDialog({ mode }, { message }, null, { hideMessage() })
    }

    @Composable
    override fun renderFallback() {
        AppTheme(false, ScreenStyle(null)) {
            AuthenticationContent(lazyDelegate)
        }
    }

    override fun setupViewModel() {
        // Only the class is passed here; this activity never constructs the view model itself.
        initViewModel(AuthenticationViewModel::class.java)
    }
}
