package app.favourites;

import app.coroutines.context.Continuation;
import app.coroutine5.CoroutineSingletons;
import app.functions.Callback2;
import app.ui.ResultKt;
import app.user2.UserUiModel;
import common.Unit;
import continuations.ContinuationImpl;
import event.EventUiModel;
import runtime.MutableStateHolder;

/**
 * Two-argument suspend lambda that copies the emitted user's default event type into the holder's
 * errorState.
 */
public final class TitleObserverLambda extends ContinuationImpl implements Callback2 {
    public final UserUpdatesViewModel $holder;
    public Object L$0;

    public TitleObserverLambda(UserUpdatesViewModel userUpdatesViewModel, Continuation continuation) {
        super(2, continuation);
        this.$holder = userUpdatesViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets a fresh instance that holds its own UserUiModel in L$0, so calls never
        // share that field.
        TitleObserverLambda titleObserverLambda = new TitleObserverLambda(this.$holder, continuation);
        titleObserverLambda.L$0 = obj;
        return titleObserverLambda;
    }

    @Override // app.functions.Callback2
    public final Object invoke(Object obj, Object obj2) {
        TitleObserverLambda titleObserverLambda = (TitleObserverLambda) create((UserUiModel) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body runs at once and always returns Unit; it never suspends, so COROUTINE_SUSPENDED
        // is never passed back.
        titleObserverLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before L$0 is read.
        ResultKt.throwOnFailure(obj);
        UserUiModel userUiModel = (UserUiModel) this.L$0;
        MutableStateHolder errorState = this.$holder.errorState;
        EventUiModel defaultEvent = userUiModel.defaultEvent;
        // A user with no default event sets errorState to null, which clears any earlier value.
        errorState.setValue(defaultEvent != null ? defaultEvent.eventType : null);
        return Unit.INSTANCE;
    }
}
