/*
 * Abstract base for tutorial events, typed as a BaseMviEvent.
 */
package app.spotlight;

import app.mvi.BaseMviEvent;

public abstract class TutorialEvent implements BaseMviEvent {
}
