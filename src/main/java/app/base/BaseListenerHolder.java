package app.base;

import navigation.NavigationMarker;

/**
 * Declares no members; subclasses gain only the NavigationMarker type.
 */
abstract public class BaseListenerHolder implements NavigationMarker {
}
