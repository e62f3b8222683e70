/*
 * Declares a memberless abstract base whose subclasses count as NavigationMarker.
 */
package navigation2;

import app.mvi.NavigationMarker;

public abstract class BaseDataSource implements NavigationMarker {

}
