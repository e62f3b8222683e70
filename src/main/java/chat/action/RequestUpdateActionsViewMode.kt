/*
 * Chat action carrying the message layout requested for the actions view.
 */
package chat.action

import app.chat.items.MessageLayout

data class RequestUpdateActionsViewMode(
    val newActionMode: MessageLayout
) : ChatAction()
