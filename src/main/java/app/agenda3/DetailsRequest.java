package app.agenda3;

/**
 * Shared supertype of the detail requests. It adds nothing to NavigationMarkerEvent.
 */
public abstract class DetailsRequest implements markers.NavigationMarkerEvent {
}
