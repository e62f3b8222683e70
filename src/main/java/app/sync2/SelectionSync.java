/*
 * Copies the selected filter value from the controller's FavouritesViewState into the ViewState
 * held by stateHolder, then calls refreshFavourites, as a coroutine body. create and invoke build
 * a fresh instance bound to the same controller and run it at once with Unit.
 */
package app.sync2;

import app.chat3.FavouritesViewState;
import app.coroutine5.CoroutineSingletons;
import app.coroutines.context.Continuation;
import app.functions.Callback2;
import app.ui.ResultChecks;
import composestate.ComposeState;
import coroutine.start.CoroutineScope;
import filter.FilterOptionsUIModel;
import runtime.Unit;
import suspending.SuspendLambda;
import viewstate.ViewState;

public final class SelectionSync extends SuspendLambda implements Callback2 {
    public final FavouritesViewModel controller;

    public SelectionSync(FavouritesViewModel favouritesViewModel, Continuation<? super SelectionSync> continuation) {
        super(2, continuation);
        this.controller = favouritesViewModel;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectionSync(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectionSync) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);

        // stateHolder.state is cast and written to below with no null check, so it must already be
        // set when this runs.
        ViewState viewState = (ViewState) this.controller.stateHolder.state;
        FavouritesViewState favouritesViewState = (FavouritesViewState) controller.getCurrentState();
        ComposeState selectedFilter = favouritesViewState != null ? favouritesViewState.selectedFilter : null;
        // null is written when there is no state, no selectedFilter holder, or no value, which
        // clears any earlier selection.
        viewState.selectedFilter = selectedFilter != null ? (FilterOptionsUIModel) selectedFilter.getValue() : null;

        // The refresh comes after the copy, so the ViewState already holds the new selection when
        // refreshFavourites runs.
        controller.refreshFavourites();
        return Unit.INSTANCE;
    }

}
