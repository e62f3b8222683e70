/*
 * Turns a choose-event action into the side effect it leads to. The kind value says which action
 * subtype the stored source is and which effect to build.
 */
package app.registration;

import app.functions.NoArgAction;

import event.EventUiModel;

import chooseevent.ChooseEventAction;
import chooseevent.CompleteTicketClicked;
import chooseevent.ContinueClicked;
import chooseevent.OpenCompleteTicketLink;
import chooseevent.OpenEventNotRegistered;
import chooseevent.OpenEventNotRegisteredSideEffect;
import chooseevent.OpenNextScreen;

public final class ActionFactory implements NoArgAction {
    /**
     * 0 expects ContinueClicked, 1 OpenEventNotRegistered, and any other value
     * CompleteTicketClicked. A source of a different type fails the cast in invoke.
     */
    public final int kind;
    public final ChooseEventAction source;

    public ActionFactory(ChooseEventAction chooseEventAction, int i) {
        this.kind = i;
        this.source = chooseEventAction;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            // The cast still runs, so a wrong source type throws here even though no field of it
            // is read.
            case 0:
                ((ContinueClicked) this.source).getClass();
                return new OpenNextScreen();
            case 1:
                EventUiModel event = ((OpenEventNotRegistered) this.source).event;
                return new OpenEventNotRegisteredSideEffect(event);
            default:
                String link = ((CompleteTicketClicked) this.source).link;
                return new OpenCompleteTicketLink(link);
        }
    }
}
