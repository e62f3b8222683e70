package messagemappers

import app.chat.items.MessageUiModel
import app.chat.model.MessageDomainModel

/** A missing time becomes now (in seconds) and a missing sender 0. */
fun MessageUiModel.toSummary(): MessageDomainModel = MessageDomainModel(
    id = id,
    messageContent = messageContent,
    party = party,
    state = state,
    type = type,
    messageTime = messageTime ?: (System.currentTimeMillis() / 1000),
    senderId = senderId ?: 0L
)
