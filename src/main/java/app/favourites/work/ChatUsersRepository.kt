/*
 * Loads one chat user from the remote source on the IO dispatcher and turns it into a domain
 * model, mapping its type through FilterTypeMapper. When the source gives nothing back, the result
 * is null.
 */
package app.favourites.work

import app.chat.UsersChatSource
import app.chat.model.UserChatDomainModel
import app.mapper.FilterTypeMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatUsersRepository(
    private val usersChatRemoteDataSource: UsersChatSource
) {

    suspend fun getChatUserInfo(userId: Long?): UserChatDomainModel? {
        var chatUserData =
            withContext(Dispatchers.IO) {
                // A null userId is passed to the source as it is, so the source's answer for it
                // decides the result.
                usersChatRemoteDataSource.getUserChat(userId)
            }
        chatUserData?.let { chat ->
            val kind = FilterTypeMapper.map(chat.type)
            val userChat =
                UserChatDomainModel(
                    id = chat.id,
                    name = chat.name,
                    image = chat.image,
                    locale = chat.locale,
                    kind = kind,
                    devices = chat.devices
                )
            return userChat
        } ?: kotlin.run {
            return null
        }
    }
}
