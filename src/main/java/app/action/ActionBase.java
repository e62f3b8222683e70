/*
 * Abstract base that marks each action subclass as a NavigationMarker.
 */
package app.action;

import app.mvi.NavigationMarker;

public abstract class ActionBase implements NavigationMarker {
}
