/*
 * Abstract base that gives subclasses the NavigationMarker type and adds no members.
 */
package app.tallezo;

import app.mvi.NavigationMarker;

public abstract class ContentBase implements NavigationMarker {
}
