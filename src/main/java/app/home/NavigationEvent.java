package app.home;

import mvi.NavigationMarkerEvent;

/**
 * Empty base for the home events that adds nothing beyond NavigationMarkerEvent.
 */
public abstract class NavigationEvent implements NavigationMarkerEvent {
}
