/*
 * Memberless abstract NavigationMarker supertype shared by the Open…ById action classes.
 */
package app.home;

import app.mvi.NavigationMarker;

public abstract class NavigationAction implements NavigationMarker {
}
