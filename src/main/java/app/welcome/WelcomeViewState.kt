package app.welcome

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.mvi.ViewState
import ticket.ui2.CompleteTicketUiModel

/**
 * Starts with empty text, every flag false and no ticket model. list is nullable even though its
 * default is empty.
 */
data class WelcomeViewState(
    val isStartAnimation: MutableState<Boolean> = mutableStateOf(false),
    val text: MutableState<String> = mutableStateOf(""),
    val hasFocus: MutableState<Boolean> = mutableStateOf(false),
    val isUserChangedText: MutableState<Boolean> = mutableStateOf(false),
    val isLoginButtonEnabled: MutableState<Boolean> = mutableStateOf(false),
    val isErrorMessageVisible: MutableState<Boolean> = mutableStateOf(false),
    val list: ArrayList<Any>? = arrayListOf(),
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    override val networkError: MutableState<Boolean> = mutableStateOf(false),
    val completeTicketUIModel: MutableState<CompleteTicketUiModel?> = mutableStateOf(null)
) : ViewState
