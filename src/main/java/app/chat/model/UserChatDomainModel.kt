package app.chat.model

import app.meeting.MeetingTimeSlotEntry
import app.model.kind.KindBase

/**
 * Only id is required; name, image, locale, kind and devices may each be null.
 */
data class UserChatDomainModel(
    val id: Long,
    val name: String?,
    val image: String?,
    val locale: String?,
    val kind: KindBase?,
    val devices: HashMap<*, *>?
): MeetingTimeSlotEntry
