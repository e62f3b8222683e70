/*
 * Empty abstract parent that makes OpenMeetingDetails a NavigationMarker.
 */
package app.meeting.pending;

import app.mvi.NavigationMarker;

public abstract class OpenMeetingDetailsBase implements NavigationMarker {
}
