package forgotpassword.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.content.TextFieldState
import app.mvi.ViewState

/** The forgot-password form: the email field, with the refresh and network-error flags. */
internal data class ForgotPasswordViewState(
    val email: TextFieldState = TextFieldState(),
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    override val networkError: MutableState<Boolean> = mutableStateOf(false),
) : ViewState
