/*
 * Sends one spotlight navigation event to an EventSender each time it is invoked. Kind 0 sends a
 * new SpotlightNext, kind 1 a new SpotlightPrevious, and any other kind, negatives included, a new
 * SpotlightDismiss.
 */
package app.canvas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.spotlight.SpotlightNext;
import app.spotlight.SpotlightPrevious;
import app.spotlight.SpotlightDismiss;

public final class ItemSelectionDispatcher implements Function0 {
    public final int kind;
    public final EventSender dispatcher;

    public ItemSelectionDispatcher(EventSender dispatcher, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // A new event object is built on each call, so no event instance is shared between
                // dispatches.
                SpotlightNext next = new SpotlightNext();
                dispatcher.onEvent(next);
                break;
            }
            case 1: {
                SpotlightPrevious previous = new SpotlightPrevious();
                dispatcher.onEvent(previous);
                break;
            }
            default: {
                SpotlightDismiss dismiss = new SpotlightDismiss();
                dispatcher.onEvent(dismiss);
            }
        }
        return Unit.INSTANCE;
    }
}
