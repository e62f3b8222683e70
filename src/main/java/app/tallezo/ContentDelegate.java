package app.tallezo;

import markers.NavigationMarkerEvent;

/**
 * Member-less base; subclasses only inherit the NavigationMarkerEvent contract.
 */
public abstract class ContentDelegate implements NavigationMarkerEvent {
}
