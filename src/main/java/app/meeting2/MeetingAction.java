package app.meeting2;

import mvi.NavigationMarker;

/**
 * Empty base for the meeting actions that adds nothing beyond NavigationMarker.
 */
public abstract class MeetingAction implements NavigationMarker {
}
