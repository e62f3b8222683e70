/*
 * Chat action carrying the image URL of a clicked image.
 */
package chat.action

data class OnImageClicked(
    val imageUrl: String
) : ChatAction()
