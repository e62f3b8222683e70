/*
 * Holds the login screen's state in Compose MutableState fields, so writes reach whatever reads
 * them; it starts in LOGIN mode with empty fields and every flag false.
 */
package app.login.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.content.TextFieldState
import app.login.LoginScreenMode
import app.mvi.ViewState

/**
 * list is the only nullable field here.
 */
data class LoginViewState(
    val mode: MutableState<LoginScreenMode> = mutableStateOf(LoginScreenMode.LOGIN),
    val email: TextFieldState = TextFieldState(),
    val password: TextFieldState = TextFieldState(),
    val fromSuccess: MutableState<Boolean> = mutableStateOf(false),
    val list: ArrayList<Any>? = ArrayList(),
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    override val networkError: MutableState<Boolean> = mutableStateOf(false),
) : ViewState
