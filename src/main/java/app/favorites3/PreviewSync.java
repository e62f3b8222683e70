/*
 * Copies the currently selected filter from the presenter's DirectoryViewState into the
 * mapController's selectedFilter field as a coroutine body. It then launches an
 * AwaitStateCoroutine on the presenter with an empty coroutine context. create and invoke follow
 * the same pattern as the other SuspendLambda classes here: a fresh instance bound to the same
 * presenter, run at once with Unit.
 */
package app.favorites3;

import app.coroutine5.CoroutineSingletons;
import app.coroutines.context.Continuation;
import app.coroutines.context.EmptyCoroutineContext;
import app.directory.intent.DirectoryViewState;
import app.functions.Callback2;
import app.scroll.SuggestionProvider;
import app.ui.ResultChecks;
import composestate.ComposeState;
import coroutine.start.CoroutineScope;
import filter.FilterOptionsUIModel;
import runtime.Unit;
import suspending.SuspendLambda;

public final class PreviewSync extends SuspendLambda implements Callback2 {
    public final FavouritesViewModel presenter;

    public PreviewSync(FavouritesViewModel favouritesViewModel, Continuation<? super PreviewSync> continuation) {
        super(2, continuation);
        this.presenter = favouritesViewModel;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PreviewSync(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PreviewSync) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed result is checked before any state is read.
        ResultChecks.throwOnFailure(obj);


        SuggestionProvider scrollController = presenter.mapController;
        DirectoryViewState state = (DirectoryViewState) presenter.getCurrentState();
        // The value stays null when there is no state, no selectedFilter holder, or no value in
        // it.
        FilterOptionsUIModel filterOptionsUIModel = null;
        if (state != null) {
            ComposeState composeState = state.selectedFilter;
            if (composeState != null) {
                filterOptionsUIModel = (FilterOptionsUIModel) composeState.getValue();
            }
        }
        // The field is assigned even when the value is null, which replaces any earlier selection
        // with null.
        scrollController.selectedFilter = filterOptionsUIModel;

        // The launch comes after the assignment above, so the selected filter is already set when
        // AwaitStateCoroutine is started.
        AwaitStateCoroutine awaitStateCoroutine = new AwaitStateCoroutine(presenter,null);
        presenter.launchWithContext(EmptyCoroutineContext.INSTANCE,awaitStateCoroutine);

        return Unit.INSTANCE;
    }

}
