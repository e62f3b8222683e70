package app.selection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.mvi.ViewState

/** The notifications list's refresh and network-error flags (the list itself is the paging controller's). */
class DeepLinkViewState(
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    override val networkError: MutableState<Boolean> = mutableStateOf(false),
) : ViewState
