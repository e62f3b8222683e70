/*
 * Performs one of two no-argument actions picked by kind. Kind 0 returns a FilterIdSnapshot
 * holding the selected filter's filterId. Every other kind dispatches ReloadAction to the
 * presenter and returns Unit.
 */
package app.favorites3;

import app.directory.intent.DirectoryViewState;
import app.directory.intent.FilterIdSnapshot;
import app.directory.intent.ReloadAction;
import app.functions.NoArgAction;
import filter.FilterOptionsUIModel;
import runtime.Unit;

public final class StateSnapshot implements NoArgAction {

    public final int kind;
    public final FavouritesViewModel presenter;

    public StateSnapshot(FavouritesViewModel presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                DirectoryViewState ds = (DirectoryViewState) presenter.getCurrentState();
                int id = 0;
                // Each link of the chain is checked for null. If any link is missing the id stays
                // 0, so with no state the result is FilterIdSnapshot(0).
                if (ds != null && ds.selectedFilter != null && ((FilterOptionsUIModel) ds.selectedFilter.getValue()) != null)
                    id = ((FilterOptionsUIModel) ds.selectedFilter.getValue()).filterId;
                FilterIdSnapshot filterIdSnapshot = new FilterIdSnapshot(id);
                return filterIdSnapshot;
            default:
                ReloadAction reloadAction = ReloadAction.INSTANCE;
                // The event goes through the presenter's dispatchEvent, and the caller only gets
                // Unit back.
                presenter.dispatchEvent(reloadAction);
                return Unit.INSTANCE;
        }
    }
}
