package app.home;

import app.mvi.BaseMviState;

/**
 * Empty base for the home events that adds nothing beyond BaseMviState.
 */
public abstract class NavigationEvent implements BaseMviState {
}
