package app.compose6;

import Ij.a_2;
import Ij.p_2;

import app.util.KeyEventHelper;

import J0.b_2;
import J0.d0_2;
import J0.g1_2;
import J0.o_2;

import V0.t_2;

import wj.B_2;

public final class MeetingListContent implements p_2 {
    public final t_2 state;
    public final boolean enabled;
    public final g1_2 firstState;
    public final g1_2 secondState;
    public final g1_2 thirdState;
    public final g1_2 fourthState;
    public final d0_2 mutableState;
    public final a_2 firstAction;
    public final a_2 secondAction;
    public final a_2 thirdAction;
    public final a_2 fourthAction;
    public final a_2 fifthAction;
    public final a_2 sixthAction;

    /**
     * The trailing int is accepted but never stored or used.
     */
    public MeetingListContent(t_2 state, boolean enabled, g1_2 firstState, g1_2 secondState, g1_2 thirdState, g1_2 fourthState, d0_2 mutableState, a_2 firstAction, a_2 secondAction, a_2 thirdAction, a_2 fourthAction, a_2 fifthAction, a_2 sixthAction, int i) {
        this.state = state;
        this.enabled = enabled;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.mutableState = mutableState;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be an o_2 and obj2 a non-null Integer, or the casts and the getClass call
        // throw.
        o_2 composer = (o_2) obj;
        ((Integer) obj2).getClass();
        // Keep this argument order: four g1_2 and six a_2 values share types, so a swap still
        // compiles. The value given to b_2.C is fixed.
        KeyEventHelper.SpotlightContent(this.state, this.enabled, this.firstState, this.secondState, this.thirdState, this.fourthState, this.mutableState, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, composer, b_2.C(1572871));
        return B_2.a;
    }
}
