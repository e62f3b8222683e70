/*
 * Abstract NavigationMarker base with no members beyond a no-argument constructor.
 */
package app.chat.state;

import app.mvi.NavigationMarker;

public abstract class BaseCallback implements NavigationMarker {
    public BaseCallback() {
    }
}
