/*
 * Abstract base for tutorial actions, typed as a NavigationMarker.
 */
package app.spotlight;

import app.mvi.NavigationMarker;

public abstract class TutorialAction implements NavigationMarker {
}
