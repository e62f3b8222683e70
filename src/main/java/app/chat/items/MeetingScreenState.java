/*
 * Interface for a meeting time slot entry that also reports which chat message type it is.
 */
package app.chat.items;

import app.meeting.MeetingTimeSlotEntry;

public interface MeetingScreenState extends MeetingTimeSlotEntry {

    MessageType getMessageType();
}
