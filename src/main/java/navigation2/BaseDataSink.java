package navigation2;

import navigation.NavigationMarkerEvent;

/**
 * Empty abstract base that gives subclasses the NavigationMarkerEvent type and no shared behavior.
 */
public abstract class BaseDataSink implements NavigationMarkerEvent {

}
