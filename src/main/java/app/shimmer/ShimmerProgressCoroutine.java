package app.shimmer;

import Aj.i_2;
import app.meeting5.MeetingInfo;
import app.functions.Callback1;
import app.functions.Callback2;
import F0.J2;
import Sj.y_2;
import Y5.A5_2;
import wj.B_2;
import app.coroutines.context.c_2;

public final class ShimmerProgressCoroutine extends i_2 implements Callback2 {

    public final MeetingInfo meetingInfo;

    public final J2 state;

    public ShimmerProgressCoroutine(MeetingInfo meetingInfo, J2 state, c_2 continuation) {
        super(2, continuation);
        this.meetingInfo = meetingInfo;
        this.state = state;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        // Builds a fresh instance bound to the given continuation; the first argument is ignored.
        return new ShimmerProgressCoroutine(this.meetingInfo, this.state, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShimmerProgressCoroutine) create((y_2) p1, (c_2) p2)).invokeSuspend(B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        zj.a_2 coroutineSingletons = zj.a_2.COROUTINE_SUSPENDED;
        A5_2.c(obj);
        MeetingInfo meetingInfo = this.meetingInfo;
        J2 state = this.state;
        // Neither action fires while the shimmer is shown.
        if (!meetingInfo.getShowShimmer()) {
            // A result of 0 from Kj.a_2.f on the state's current float picks the primary action.
            // Any other result picks the end action. A null action is skipped.
            if (Kj.a_2.f(((Number) state.e.getValue()).floatValue()) == 0) {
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
        return B_2.a;
    }
}
