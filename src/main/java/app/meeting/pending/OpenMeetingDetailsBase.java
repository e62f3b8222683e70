package app.meeting.pending;

import navigation.NavigationMarker;

public abstract class OpenMeetingDetailsBase implements NavigationMarker {
}
