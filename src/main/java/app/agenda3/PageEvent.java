/*
 * Abstract supertype of the page events, tagged as NavigationMarker values.
 */
package app.agenda3;

public abstract class PageEvent implements app.mvi.NavigationMarker {
}
