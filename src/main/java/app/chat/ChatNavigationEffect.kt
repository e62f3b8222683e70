package app.chat

import app.navigation.NavigationEffect
import notifications2.NotificationUIModel

/** A navigation to the chat thread a notification names (its actionId is the thread id). */
class ChatNavigationEffect(val notification: NotificationUIModel, kind: Int) : NavigationEffect(kind)
