package app.passwords

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.content.TextFieldState
import app.mvi.ViewState
import app.password.PasswordFlow

/**
 * The password screen's form: the mode, the first field (current or temporary password; unused
 * when creating one) and the second (the new password).
 */
class PasswordsViewState(
    val screenMode: MutableState<PasswordFlow> = mutableStateOf(PasswordFlow.CREATE_PASSWORD),
    val firstPassword: TextFieldState = TextFieldState(),
    val secondPassword: TextFieldState = TextFieldState(),
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    override val networkError: MutableState<Boolean> = mutableStateOf(false),
) : ViewState
