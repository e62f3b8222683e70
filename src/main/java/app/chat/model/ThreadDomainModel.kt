/*
 * Chat thread value with last message, seen flag and paired user, usable as a
 * MeetingTimeSlotEntry.
 */
package app.chat.model

import app.meeting.MeetingTimeSlotEntry

data class ThreadDomainModel(
    val id: String,
    val lastMessage: String,
    val lastMessageTime: Long,
    val unSeen: Boolean,
    val pairUser: UserChatDomainModel
): MeetingTimeSlotEntry
