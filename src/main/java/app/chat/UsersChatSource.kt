package app.chat

import com.google.firebase.database.DatabaseReference

/**
 * Points at the users node. Its children are keyed by the user id written as a string.
 */
class UsersChatSource(
    val usersChatDatabaseReference: DatabaseReference
) {
    /** The user's chat record, or null when there is none. */
    suspend fun getUserChat(userId: Long?) = UserChatLoader(userId, this)()
}
