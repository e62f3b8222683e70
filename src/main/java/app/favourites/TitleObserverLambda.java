/*
 * Suspend lambda that copies the default event's type from each UserModel it receives into the
 * view model's error state. invoke builds a fresh instance through create, then runs its body once
 * with Unit. The body finishes without suspending and returns Unit.
 */
package app.favourites;

import androidx.compose.runtime.MutableState;
import app.city.EventDomainModel;
import app.tutorial.model.UserModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TitleObserverLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserUpdatesViewModel $holder;
    public Object L$0;

    public TitleObserverLambda(UserUpdatesViewModel userUpdatesViewModel, Continuation continuation) {
        // Arity 2 matches Function2: the received value and the continuation.
        super(2, continuation);
        this.$holder = userUpdatesViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets a fresh instance that holds its own UserModel in L$0, so calls never
        // share that field.
        TitleObserverLambda titleObserverLambda = new TitleObserverLambda(this.$holder, continuation);
        titleObserverLambda.L$0 = obj;
        return titleObserverLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        TitleObserverLambda titleObserverLambda = (TitleObserverLambda) create((UserModel) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        titleObserverLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result, before any state is touched.
        ResultKt.throwOnFailure(obj);
        UserModel userUiModel = (UserModel) this.L$0;
        MutableState<String> errorState = this.$holder.getErrorState();
        EventDomainModel defaultEvent = userUiModel.getDefaultEvent();
        // Sets null when the user has no default event. A default event of type "talk" would set
        // "talk".
        errorState.setValue(defaultEvent != null ? defaultEvent.getEventType() : null);
        return Unit.INSTANCE;
    }
}
