/*
 * Holds the chat screen's UI state as Compose state holders, so composables that read any field's
 * value recompose when that value changes. The fields are holders rather than plain values, so
 * copy() shares them with the original instead of duplicating what they hold.
 */
package chat.action

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.chat.items.MeetingScreenState
import app.mvi.ViewState
import app.chat.items.MessageLayout
import app.thread.model.ThreadUIModel
import app.tutorial.model.UserModel

/**
 * The defaults describe a first visit: not refreshing, no error, an empty message list, no thread
 * or user, and both firstEnter and lastItemOnMessages set to true.
 */
data class ChatDetailsViewState(
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    override val networkError: MutableState<Boolean> = mutableStateOf(false),
    val messages: SnapshotStateList<MeetingScreenState> = mutableStateListOf(),
    val actionsViewMode: MutableState<MessageLayout> = mutableStateOf(MessageLayout.LEFT),
    val thread: MutableState<ThreadUIModel?> = mutableStateOf(null),
    val lastItemOnMessages: MutableState<Boolean> = mutableStateOf(true),
    val hasNewMessage: MutableState<Boolean> = mutableStateOf(false),
    val user: MutableState<UserModel?> = mutableStateOf(null),
    val firstEnter: MutableState<Boolean> = mutableStateOf(true)
) : ViewState
