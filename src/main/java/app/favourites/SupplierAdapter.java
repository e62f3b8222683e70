/*
 * Supplies a view model state on demand. which 0 returns the initial state, and any other value
 * returns the secondary state of a UserUpdatesViewModel.
 */
package app.favourites;

import app.functions.NoArgAction;

public final class SupplierAdapter implements NoArgAction {
    public final int which;

    public final MviViewModel viewModel;

    public SupplierAdapter(MviViewModel mviViewModel, int i) {
        this.which = i;
        this.viewModel = mviViewModel;
    }

    @Override // app.functions.NoArgAction
    public final Object invoke() {
        int i = this.which;
        MviViewModel mviViewModel = this.viewModel;
        switch (i) {
            case 0:
                return mviViewModel.getInitialState();
            case 1:
                // Cases other than 0 cast the view model, so any other MviViewModel type throws
                // ClassCastException here.
                return ((UserUpdatesViewModel) mviViewModel).getSecondaryState();
            default:
                return ((UserUpdatesViewModel) mviViewModel).getSecondaryState();
        }
    }
}
