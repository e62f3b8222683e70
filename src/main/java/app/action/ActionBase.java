package app.action;

import app.navigation.NavigationMarker;

/**
 * Common base for actions; adds nothing beyond NavigationMarker.
 */
public abstract class ActionBase implements NavigationMarker {
}
