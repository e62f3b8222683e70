package app.chat.model

import app.model.kind.KindBase

/**
 * Only id is required; name, image, locale, type and devices may each be null.
 */
internal data class UserChatDomainModel(
    val id: Long,
    val name: String?,
    val image: String?,
    val locale: String?,
    val type: KindBase?,
    val devices: HashMap<Any?, Any?>?
): MeetingTimeSlotEntry
