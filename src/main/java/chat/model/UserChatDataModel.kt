/*
 * Chat user record whose type and untyped devices map may be null.
 */
package chat.model

data class UserChatDataModel(
    val id: Long,
    val name: String,
    val image: String,
    val locale: String,
    val type: String?,
    val devices: HashMap<*, *>?
)
