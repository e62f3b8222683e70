/*
 * Chat effect carrying the URL of the image to preview.
 */
package chat.action

data class PreviewImage(
    val imageUrl: String
) : ChatEffect()
