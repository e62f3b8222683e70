package chat.action

import base.ViewState
import app.chat.items.MessageLayout
import state.StateHolder
import state.States
import ui.Color2

data class ChatDetailsViewState(
    override val isRefreshing: StateHolder<Boolean> = States.holderOf(false),
    override val networkError: StateHolder<Boolean> = States.holderOf(false),
    val messages: Color2 = Color2(),
    val actionsViewMode: StateHolder<MessageLayout> = States.holderOf(MessageLayout.LEFT),
    val thread: StateHolder<ChatThreadModels?> = States.holderOf(null),
    val lastItemOnMessages: StateHolder<Boolean> = States.holderOf(true),
    val hasNewMessage: StateHolder<Boolean> = States.holderOf(false),
    val user: StateHolder<User2?> = States.holderOf(null),
    val firstEnter: StateHolder<Boolean> = States.holderOf(true)
) : ViewState
