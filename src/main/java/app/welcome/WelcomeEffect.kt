package app.welcome

import app.mvi.BaseMviState

/** What the welcome view model asks its screen to do (app/legacytext/ScreenActionHandler.kt kind 8). */
interface WelcomeEffect : BaseMviState

abstract class WelcomeAction : WelcomeEffect

data object OpenCreatePassword : WelcomeAction()

/** Opens the ticket QR scan. */
data object TelraRaQr : WelcomeAction()

data object CloseAuthentication : WelcomeAction()

/** Hides the welcome sheet. */
data object DismissWelcome : WelcomeAction()

data object OpenSupport : WelcomeAction()
