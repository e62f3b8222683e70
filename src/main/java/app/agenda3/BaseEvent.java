/*
 * Empty abstract base that tags its subclasses as NavigationMarker values.
 */
package app.agenda3;

public abstract class BaseEvent implements app.mvi.NavigationMarker {
}
