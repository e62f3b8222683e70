package app.chat.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.mvi.ViewState

/**
 * list starts with one null entry, not empty; threadsList and searchText start empty.
 */
data class MessagesViewState(
    val list: List<MutableState<Any?>> = listOf(mutableStateOf(null)),
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    override val networkError: MutableState<Boolean> = mutableStateOf(false),
    val threadsList: SnapshotStateList<Any> = SnapshotStateList(),
    val searchText: MutableState<String> = mutableStateOf(""),

) : BaseListener(), ViewState {
    /**
     * These return the same MutableState instances held here, so writes through them change this
     * state.
     */
    fun refreshState() = isRefreshing

    fun errorState() = networkError
}
