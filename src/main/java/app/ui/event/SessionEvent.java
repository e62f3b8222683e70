/*
 * Abstract supertype of session events, tagged as NavigationMarker.
 */
package app.ui.event;

public abstract class SessionEvent implements app.mvi.NavigationMarker {
}
