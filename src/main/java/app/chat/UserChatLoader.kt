/*
 * Reads one user's chat record from the database node keyed by the user id and maps its raw fields
 * into a UserChatDataModel.
 */
package app.chat

import chat.model.UserChatDataModel
import kotlinx.coroutines.tasks.await

class UserChatLoader(
    private val userId: Long?,
    private val usersChatSource: UsersChatSource,
) {
    suspend operator fun invoke(): UserChatDataModel? {
        // A null user id, or a node whose value is not a map, gives null; each missing or mistyped
        // field falls back to 0 or an empty string, and devices falls back to null.
        return userId?.let {
            (usersChatSource.usersChatDatabaseReference.child(it.toString()).get().await().value as? HashMap<*, *>)?.run {
                UserChatDataModel(
                    id = get("id") as? Long ?: 0L,
                    name = get("name") as? String ?: "",
                    image = get("image") as? String ?: "",
                    locale = get("locale") as? String ?: "",
                    type = get("type") as? String ?: "",
                    devices = get("devices") as? HashMap<*, *>
                )
            }
        }
    }
}
