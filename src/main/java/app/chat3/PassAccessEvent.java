/*
 * Empty abstract base that gives pass access events the NavigationMarker type.
 */
package app.chat3;

import app.mvi.NavigationMarker;

public abstract class PassAccessEvent implements NavigationMarker {
}
