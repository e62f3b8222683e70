package chat.action

import app.chat.items.ActionMode2

data class RequestUpdateActionsViewMode(
    val newActionMode: ActionMode2
) : ChatAction()
