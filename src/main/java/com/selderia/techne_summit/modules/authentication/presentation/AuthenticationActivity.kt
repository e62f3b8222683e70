/*
 * Hilt-injected Compose activity that fills the ComposeActivity hooks: a loading screen, a styled
 * message with a dismiss action, and themed authentication content, with
 * AuthenticationEventHandler bound as its view model.
 */
package com.selderia.techne_summit.modules.authentication.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.authentication.AuthenticationContent
import app.authentication.AuthenticationEventHandler
import app.authentication.ScreenModeProvider
import app.ui.compose.ComposeActivity
import app.ui.ModeMessage
import app.ui.screen.LoadingScreenContent
import dagger.hilt.android.AndroidEntryPoint
import app.message.MessageStyle
import app.theme.ScreenStyle
import app.theme.AppTheme

@AndroidEntryPoint
class AuthenticationActivity : ComposeActivity() {

    /**
     * The initializer runs only on the first read of lazyDelegate.value, and later reads return
     * that cached result.
     */
    internal val lazyDelegate = lazy(ScreenModeProvider(this, 0))

    /**
     * Set by the welcome screen (app/ui2/AuthenticationScreen.kt) on each composition: a result
     * for the welcome screen (whether its error message shows) goes to its view model.
     */
    var resultHandler: ((Boolean) -> Unit)? = null

    @Composable
    override fun renderState() {
        LoadingScreenContent()
    }

    @Composable
    override fun renderSlot(message: String, mode: MessageStyle) {
        // The mode and message are passed as lambdas, and dismissing builds a new
        // ScreenModeProvider and invokes it.
        ModeMessage({ mode }, { message }, dismiss = { ScreenModeProvider(this, 1)() })
    }

    @Composable
    override fun renderFallback() {
        // The content is invoked directly with the current composer, inside AppTheme.
        AppTheme(false, ScreenStyle(null)) {
            AuthenticationContent(this, 1).invoke(currentComposer, 0)
        }
    }

    override fun setupViewModel() {
        initViewModel(AuthenticationEventHandler::class.java)
    }
}
