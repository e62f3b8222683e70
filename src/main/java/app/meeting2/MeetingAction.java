/*
 * Memberless abstract NavigationMarker supertype for meeting actions such as GetMeetingDetails.
 */
package app.meeting2;

import app.mvi.NavigationMarker;

public abstract class MeetingAction implements NavigationMarker {
}
