/*
 * Abstract base with no members of its own that gives every subclass the NavigationMarker type.
 */
package app.base;

import app.mvi.NavigationMarker;

abstract public class BaseListenerHolder implements NavigationMarker {
}
