package app.meeting2;

import mvi.NavigationMarkerEvent;

/**
 * Empty base for the meeting events that adds nothing beyond NavigationMarkerEvent.
 */
public abstract class MeetingEvent implements NavigationMarkerEvent {
}
