package app.ui2

import app.chat.model.ThreadDomainModel
import app.functions.Callback1
import app.chat.model.UserChatDomainModel
import app.thread.model.ThreadUIModel
import app.thread.model.UserChatUIModel

internal const val DEFAULT_VALUE = 0

/**
 * Maps a [ThreadUIModel] (UI representation) to a [ThreadDomainModel] (data/repository representation).
 *
 * The [UserChatUIModel] is converted to a [UserChatDomainModel].
 *
 * @receiver ThreadUIModel The thread data from the UI.
 * @return ThreadDomainModel The corresponding domain model.
 *
 * @see fromRecord To map the domain model back to the UI model.
 */
fun ThreadUIModel.toRecord(): ThreadDomainModel {
    val user = pairUser

    // The wathCallback is dropped here because the domain model has no slot for it; the user
    // fields are carried across unchanged.
    return ThreadDomainModel(
        id = id,
        lastMessage = lastMessage,
        lastMessageTime = lastMessageTime,
        unSeen = unSeen,
        pairUser = UserChatDomainModel(
            id = user.id,
            name = user.name,
            image = user.image,
            locale = user.locale,
            kind = user.type,
            devices = user.devices
        )
    )
}

/**
 * Maps a [ThreadDomainModel] (data/repository representation) to a [ThreadUIModel] (UI representation).
 *
 * Nullable strings of the user are replaced by empty strings, and the interaction callback is attached.
 *
 * @receiver ThreadDomainModel The thread data from the repository.
 * @param wathCallback The callback action to be executed when the thread is interacted with in the UI.
 * @return ThreadUIModel The corresponding UI model.
 *
 * @see toRecord To map the UI model back to the domain model.
 */
fun ThreadDomainModel.fromRecord(wathCallback: (ThreadUIModel) -> Unit): ThreadUIModel {

    val user = pairUser

    // A null name, image or locale becomes an empty string, so mapping back with toRecord yields
    // an empty string rather than null. The round trip does not keep nulls for those three fields.
    return ThreadUIModel(
        id = id,
        lastMessage = lastMessage,
        lastMessageTime = lastMessageTime,
        unSeen = unSeen,
        pairUser = UserChatUIModel(
            id = user.id,
            name = user.name ?: "", // Default to empty string if null
            image = user.image ?: "",
            locale = user.locale ?: "",
            type = user.kind,
            devices = user.devices as HashMap<String, String?>?
        ),
        onThreadClicked = Callback1 { wathCallback(it as ThreadUIModel) }
    )
}
