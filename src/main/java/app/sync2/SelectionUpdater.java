/*
 * Switches the selected filter to the one whose filterId equals index, as a coroutine body. If
 * that filter is already selected, nothing happens. Otherwise it stores index as the state's
 * filterId and calls refreshFavourites. It then finds the positions of the currently selected
 * filter and the requested filter, swaps in withSelected copies with the flags flipped, publishes
 * the new selection, and launches SelectionSync.
 */
package app.sync2;

import app.chat3.FavouritesViewState;
import app.coroutine5.CoroutineSingletons;
import app.coroutines.context.Continuation;
import app.coroutines.context.EmptyCoroutineContext;
import app.functions.Callback2;
import app.ui.ResultChecks;
import composestate.ComposeState;
import composestate.MutableState;
import coroutine.start.CoroutineScope;
import filter.FilterOptionsUIModel;
import java.util.ListIterator;
import runtime.Unit;
import statelist.StateList;
import suspending.SuspendLambda;

public final class SelectionUpdater extends SuspendLambda implements Callback2 {
    /**
     * Compared against filterId values, not used as a position in the list.
     */
    public final int index;
    public final FavouritesViewModel controller;

    public SelectionUpdater(int i, FavouritesViewModel favouritesViewModel, Continuation<? super SelectionUpdater> continuation) {
        super( 2, continuation);
        this.index = i;
        this.controller = favouritesViewModel;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectionUpdater(this.index, this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectionUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);

        FavouritesViewState directoryViewState = (FavouritesViewState) controller.getCurrentState();
        int index = this.index;
        Integer num = null;
        int i = -1;
        ComposeState currentFilter;
        FilterOptionsUIModel currentValue;
        // The work is skipped only when a selected filter exists and its filterId equals index.
        // Example: with selected id 4, an index of 4 returns Unit at once, while an index of 6, or
        // no selection at all, goes on.
        if (directoryViewState == null || (currentFilter = directoryViewState.selectedFilter) == null || (currentValue = (FilterOptionsUIModel) currentFilter.getValue()) == null || index != currentValue.filterId) {
            FavouritesViewState state = (FavouritesViewState) controller.getCurrentState();
            if (state != null) {
                state.filterId= index;
            }
            // The requested id is stored before the refresh, and the list edits below happen after
            // it.
            controller.refreshFavourites();
            FavouritesViewState favouritesViewState = (FavouritesViewState) controller.getCurrentState();
            StateList filterList2 = favouritesViewState != null ? favouritesViewState.filterList : null;
            // position of the currently selected filter, or -1
            if (filterList2 != null){
                ListIterator listIterator0Alt = filterList2.listIterator();
                int index0 = 0;
                while (true) {
                    if (!listIterator0Alt.hasNext()) {
                        // Reaching the end with no selected filter yields -1. Example: flags
                        // [false, true, false] yield 1.
                        index0 = i;
                        break;
                    } else if (((FilterOptionsUIModel) listIterator0Alt.next()).isSelected) {
                        break;
                    } else {
                        index0++;
                    }
                }
                num = new Integer(index0);
            }
            StateList filterList = filterList2;
            Integer num2 = null;
            // position of the filter with the requested id, or -1
            if (filterList != null) {
                ListIterator listIterator0Alt2 = filterList.listIterator();
                int i4 = 0;
                while (true) {
                    if (!listIterator0Alt2.hasNext()) {
                        // -1 when no filter carries the requested id. Only the first match is
                        // used.
                        i4 = i;
                        break;
                    } else if (((FilterOptionsUIModel) listIterator0Alt2.next()).filterId == index) {
                        break;
                    } else {
                        i4++;
                    }
                }
                num2 = new Integer(i4);
            }
            // Only the first selected filter is cleared. If the old and new positions are the
            // same, the later write below wins and the filter ends up selected.
            if (num != null && num.intValue() >= 0 && filterList != null) {
                int intValue = num.intValue();
                FilterOptionsUIModel filterOptionsUIModel = (FilterOptionsUIModel) filterList.get(intValue);
                // The entry is replaced with a withSelected copy through set, not changed in
                // place.
                filterList.set(intValue, FilterOptionsUIModel.withSelected(filterOptionsUIModel, false));
            }
            if (num2 != null && num2.intValue() >= 0 && filterList != null) {
                int intValue2 = num2.intValue();
                FilterOptionsUIModel filterOptionsUIModel2 = (FilterOptionsUIModel) filterList.get(intValue2);

                filterList.set(intValue2, FilterOptionsUIModel.withSelected(filterOptionsUIModel2, true));
                // A second withSelected copy is built for selectedFilter. It is a separate object
                // from the one stored in the list.
                FilterOptionsUIModel filterOptionsUIModel3 = FilterOptionsUIModel.withSelected(filterOptionsUIModel2, true);

                FavouritesViewState directoryViewState4 = (FavouritesViewState) controller.getCurrentState();
                if (directoryViewState4 != null) {
                    ComposeState composeState = directoryViewState4.selectedFilter;
                    if (composeState != null) {
                        MutableState mutableState = (MutableState) composeState;
                        mutableState.setValue(filterOptionsUIModel3);
                    }
                }
            }
            // SelectionSync is launched whenever the selection changes, even if no filter with the
            // requested id was found.
            SelectionSync selectionSync = new SelectionSync(controller,null);
            controller.launchWithContext(EmptyCoroutineContext.INSTANCE,selectionSync);
        }

        return Unit.INSTANCE;
    }
}
