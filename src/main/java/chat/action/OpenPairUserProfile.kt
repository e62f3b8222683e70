/*
 * Chat effect carrying the chat user whose profile should open.
 */
package chat.action

import app.thread.model.UserChatUIModel

data class OpenPairUserProfile(
    val user: UserChatUIModel
) : ChatEffect()
