/*
 * No-argument action that posts one of two fixed events to a DeepLinkViewModel through setEvent;
 * the kind set at construction decides which. It declares Function0<Unit>, so invoke returns Unit
 * directly rather than Object.
 */
package app.selection;

import kotlin.jvm.functions.Function0;

import app.selection.events.CloseRequested;
import app.selection.events.RefreshRequested;

import kotlin.Unit;

public final class SelectionAction implements Function0<Unit> {
    public final int kind;
    public final DeepLinkViewModel listener;

    /**
     * Takes the view model first and the kind second, the reverse of the field order above.
     */
    public SelectionAction(DeepLinkViewModel deepLinkViewModel, int i) {
        this.kind = i;
        this.listener = deepLinkViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        DeepLinkViewModel deepLinkViewModel;
        // Any non-zero kind, negatives included, sends RefreshRequested. Only 0 sends
        // CloseRequested. Unit is returned either way.
        if (this.kind != 0) {
            deepLinkViewModel = this.listener;
            deepLinkViewModel.setEvent(RefreshRequested.INSTANCE);
        } else {
            deepLinkViewModel = this.listener;
            deepLinkViewModel.setEvent(CloseRequested.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
