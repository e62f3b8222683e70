package app.tallezo;

import markers.NavigationMarker;

/**
 * Member-less base; subclasses only inherit the NavigationMarker contract.
 */
public abstract class ContentBase implements NavigationMarker {
}
