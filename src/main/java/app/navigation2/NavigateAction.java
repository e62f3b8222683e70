/*
 * No-argument action that sends one fixed session event to a SessionDetailViewModel through
 * sessionDetailsUseCase. Kind 0 sends PrimaryEvent, 1 sends SecondaryEvent, and every branch
 * returns Unit.
 */
package app.navigation2;

import kotlin.jvm.functions.Function0;

import app.sessionevents.FallbackEvent;
import app.sessionevents.PrimaryEvent;
import app.sessionevents.SecondaryEvent;

import kotlin.Unit;

public final class NavigateAction implements Function0 {
    /**
     * Set once at construction, so each instance always sends the same event.
     */
    public final int kind;
    public final SessionDetailViewModel owner;

    public NavigateAction(SessionDetailViewModel sessionDetailViewModel, int i) {
        this.kind = i;
        this.owner = sessionDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SessionDetailViewModel sessionDetailViewModel;
        // Any value other than 0 and 1, negatives included, reaches the default branch and sends
        // FallbackEvent.
        switch (this.kind) {
            case 0:
                sessionDetailViewModel = this.owner;
                sessionDetailViewModel.sessionDetailsUseCase(PrimaryEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                sessionDetailViewModel = this.owner;
                sessionDetailViewModel.sessionDetailsUseCase(SecondaryEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                sessionDetailViewModel = this.owner;
                sessionDetailViewModel.sessionDetailsUseCase(FallbackEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
