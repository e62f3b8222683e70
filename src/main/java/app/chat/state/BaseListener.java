package app.chat.state;

import navigation.NavigationMarkerEvent;

/**
 * No members; subclasses supply whatever NavigationMarkerEvent needs.
 */
public abstract class BaseListener implements NavigationMarkerEvent {
    public BaseListener() {
    }
}
