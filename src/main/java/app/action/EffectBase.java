package app.action;

import app.navigation.NavigationMarkerEvent;

/**
 * Common base for effects; adds nothing beyond NavigationMarkerEvent.
 */
public abstract class EffectBase implements NavigationMarkerEvent {
}
