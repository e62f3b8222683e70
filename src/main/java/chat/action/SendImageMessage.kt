/*
 * Chat action carrying the Uri of an image to send.
 */
package chat.action

import android.net.Uri

data class SendImageMessage(
    val uri: Uri
) : ChatAction()
