/*
 * Coroutine body that calls one of a meeting's actions depending on where a swipeable state has
 * settled. invoke creates a fresh copy bound to the given continuation and runs its body at once.
 * The body has no suspension point and returns Unit. Nothing is called while the meeting shows its
 * shimmer.
 */
package app.shimmer;

import androidx.compose.material.SwipeableState;
import app.meeting5.MeetingInfo;
import app.functions.Callback1;
import app.functions.Callback2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.math.MathKt;
import kotlinx.coroutines.CoroutineScope;

public final class ShimmerProgressCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final MeetingInfo meetingInfo;

    public final SwipeableState state;

    public ShimmerProgressCoroutine(MeetingInfo meetingInfo, SwipeableState state, Continuation continuation) {
        super(2, continuation);
        this.meetingInfo = meetingInfo;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument of create is not kept; only the captured meeting and state carry
        // over.
        return new ShimmerProgressCoroutine(this.meetingInfo, this.state, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope and p2 a Continuation, or the casts throw.
        return ((ShimmerProgressCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result handed in is rethrown here, before any action runs.
        ResultKt.throwOnFailure(obj);
        MeetingInfo meetingInfo = this.meetingInfo;
        SwipeableState state = this.state;
        if (!meetingInfo.getShowShimmer()) {
            // The state's current offset rounding to 0 picks the primary action.
            // Any other result picks the end action. A null action is skipped.
            if (MathKt.roundToInt(((Number) state.getOffset().getValue()).floatValue()) == 0) {
                Callback1 function1 = meetingInfo.getPrimaryAction();
                if (function1 != null) {
                    function1.invoke(meetingInfo);
                }
            } else {
                Callback1 function12 = meetingInfo.getEndAction();
                if (function12 != null) {
                    function12.invoke(meetingInfo);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
