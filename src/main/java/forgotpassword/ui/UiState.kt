package forgotpassword.ui

import app.mvi.BaseMviState

/** Where the forgot-password screen goes next. */
sealed interface UiState : BaseMviState

/** The link was sent to [email]: the success screen. */
data class OpenSuccessScreen(val email: String) : UiState

/** Back to the screen before. */
object UiStateIdle : UiState
