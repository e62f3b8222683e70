/*
 * Maps a list of NamedFlag into UI models as a coroutine body and publishes them as the
 * presenter's favouritesList value. create stores the incoming list on the new instance, and
 * invoke runs that instance at once. If the state or its favouritesList is null, no mapping is
 * done.
 */
package app.favorites3;

import app.coroutine5.CoroutineSingletons;
import app.coroutines.context.Continuation;
import app.directory.intent.DirectoryViewState;
import app.functions.Callback2;
import app.model.NamedFlag;
import app.ui.ResultChecks;
import app.ui2.TextMappers;
import composestate.MutableState;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import runtime.Unit;
import suspending.SuspendLambda;

public final class TagsLoader extends SuspendLambda implements Callback2 {

    /**
     * Holds the list handed to create, because the constructor has no slot for it. invokeSuspend
     * reads it back as a List.
     */
    public Object items;
    public final FavouritesViewModel presenter;

    public TagsLoader(FavouritesViewModel favouritesViewModel, Continuation<? super TagsLoader> continuation) {
        super(2, continuation);
        this.presenter = favouritesViewModel;
    }


    @Override
    public final Continuation create(Object objects, Continuation continuation) {
        TagsLoader loader = new TagsLoader( this.presenter, continuation);
        loader.items = objects;
        return loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the scope-taking lambdas here, the first argument is cast to List and becomes
        // items.
        return ((TagsLoader) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);

        List list = (List) this.items;
        FavouritesViewModel directoryViewModel = this.presenter;

        DirectoryViewState state = (DirectoryViewState) directoryViewModel.getCurrentState();
        if (state != null) {
            MutableState mutableState = state.favouritesList;
            if (mutableState != null) {
                // The list is presized from the input before each NamedFlag is mapped in order.
                ArrayList arrayList = new ArrayList<>(CollectionsKt.h((Iterable) list));
                for (NamedFlag namedFlag:(Iterable<NamedFlag>) list){
                    // Each item is mapped with nulls for two arguments, a StateParams of kind 11
                    // bound to the presenter, and 15.
                    arrayList.add(TextMappers.toUiModelOrDefault(namedFlag, null, null, new StateParams(directoryViewModel,11), 15));
                }
                // A new list is set as the value rather than changing the old one in place, so the
                // state holds a different list object afterwards.
                mutableState.setValue(arrayList);

            }
        }

        return Unit.INSTANCE;
    }

}
