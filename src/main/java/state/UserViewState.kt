package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.mvi.ViewState
import app.paging2.PageInfo

/** A success screen: the email it was reached with, its mode, and whether the user has an event. */
data class UserViewState(
    val userIdentifier: MutableState<String?> = mutableStateOf(null),
    val userType: MutableState<PageInfo?> = mutableStateOf(null),
    val checkBoxChecked: MutableState<Boolean> = mutableStateOf(false),
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    override val networkError: MutableState<Boolean> = mutableStateOf(false),
) : ViewState
