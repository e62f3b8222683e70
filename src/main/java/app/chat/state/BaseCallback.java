package app.chat.state;

import navigation.NavigationMarker;

/**
 * No members; subclasses supply whatever NavigationMarker needs.
 */
public abstract class BaseCallback implements NavigationMarker {
    public BaseCallback() {
    }
}
