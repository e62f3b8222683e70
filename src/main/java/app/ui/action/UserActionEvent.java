/*
 * Abstract supertype of the user action events, tagged as NavigationMarker.
 */
package app.ui.action;

public abstract class UserActionEvent implements app.mvi.NavigationMarker {
}
