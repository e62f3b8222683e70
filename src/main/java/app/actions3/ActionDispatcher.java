/*
 * Wraps one of three nullable callbacks on an InterestRequestActions holder as a no-argument
 * function. The kind picks the callback. invoke converts the stored InterestRequestState with
 * EventMapper.map, passing null for its other three arguments, and hands the result to that
 * callback. If the callback is null, invoke does nothing and still returns Unit.
 */
package app.actions3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.interests.InterestRequestState;

import app.requests.InterestRequestActions;

import app.ui.EventMapper;

import kotlin.Unit;

public final class ActionDispatcher implements Function0 {
    /**
     * Selects the callback: 0 uses onPrimary, 1 uses onSecondary, and any other value, negatives
     * included, uses onTertiary.
     */
    public final int kind;
    public final InterestRequestActions holder;
    public final InterestRequestState event;

    public ActionDispatcher(InterestRequestActions actions, InterestRequestState interestRequestState, int i) {
        this.kind = i;
        this.holder = actions;
        this.event = interestRequestState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InterestRequestState interestRequestState;
        // The callback field is read from the holder on each call, not captured at construction.
        switch (this.kind) {
            case 0:
                Function1 callback1 = (Function1) this.holder.onPrimary;
                if (callback1 != null) {
                    interestRequestState = this.event;
                    callback1.invoke(EventMapper.map(interestRequestState, null, null, null));
                }
                return Unit.INSTANCE;
            case 1:
                Function1 callback12 = (Function1) this.holder.onSecondary;
                if (callback12 != null) {
                    interestRequestState = this.event;
                    callback12.invoke(EventMapper.map(interestRequestState, null, null, null));
                }
                return Unit.INSTANCE;
            default:
                Function1 callback13 = (Function1) this.holder.onTertiary;
                if (callback13 != null) {
                    interestRequestState = this.event;
                    callback13.invoke(EventMapper.map(interestRequestState, null, null, null));
                }
                return Unit.INSTANCE;
        }
    }
}
