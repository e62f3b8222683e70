package app.selection;

import kotlin.jvm.functions.Function0;

import app.deeplinks.PrimarySelection;
import app.deeplinks.SecondarySelection;

import kotlin.Unit;

public final class SelectionAction implements Function0 {
    public final int kind;
    public final DeepLinkViewModel listener;

    public SelectionAction(DeepLinkViewModel deepLinkViewModel, int i) {
        this.kind = i;
        this.listener = deepLinkViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DeepLinkViewModel deepLinkViewModel;
        // Any non-zero kind, negatives included, sends SecondarySelection. Only 0 sends
        // PrimarySelection. Unit is returned either way.
        if (this.kind != 0) {
            deepLinkViewModel = this.listener;
            deepLinkViewModel.setUserUseCase(SecondarySelection.INSTANCE);
        } else {
            deepLinkViewModel = this.listener;
            deepLinkViewModel.setUserUseCase(PrimarySelection.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
