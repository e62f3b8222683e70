package app.meeting.pending;

import navigation.NavigationMarkerEvent;

public abstract class OpenMeetingRequestBase implements NavigationMarkerEvent {
}
