/*
 * Abstract base without members that makes each subclass a NavigationMarker.
 */
package app.state;

import app.mvi.NavigationMarker;

public abstract class BaseState implements NavigationMarker {
}
