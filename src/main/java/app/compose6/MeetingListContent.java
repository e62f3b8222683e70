/*
 * Captures a Modifier, a boolean flag, four State values, one MutableState and six Function0
 * callbacks. When it is invoked as a two-argument function with a Composer, it passes them all
 * unchanged to KeyEventHelper.SpotlightContent. The constructor copies each argument into the
 * final field that has the matching position. Because every field is final, one instance always
 * forwards the same values; new values need a new instance.
 */
package app.compose6;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.util.KeyEventHelper;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class MeetingListContent implements Function2 {
    /**
     * Despite its name, this field holds the Modifier that is passed first to SpotlightContent.
     */
    public final Modifier state;
    public final boolean enabled;
    public final State firstState;
    public final State secondState;
    public final State thirdState;
    public final State fourthState;
    /**
     * The reference is stored, not a copy, so SpotlightContent works on the same MutableState that
     * the creator supplied.
     */
    public final MutableState mutableState;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final Function0 sixthAction;

    public MeetingListContent(Modifier state, boolean enabled, State firstState, State secondState, State thirdState, State fourthState, MutableState mutableState, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function0 sixthAction, int i) {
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
        // obj must be a Composer and obj2 a non-null Integer, or the casts and the getClass call
        // throw.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Keep this argument order: four State and six Function0 values share types, so a swap still
        // compiles. The value given to updateChangedFlags is fixed.
        KeyEventHelper.SpotlightContent(this.state, this.enabled, this.firstState, this.secondState, this.thirdState, this.fourthState, this.mutableState, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, composer, RecomposeScopeImplKt.updateChangedFlags(1572871));
        // Unit.INSTANCE is the return value that callers of a Kotlin function with a Unit result
        // expect.
        return Unit.INSTANCE;
    }
}
