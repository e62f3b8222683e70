/*
 * Restart lambda for the members screen. It stores nineteen captured values: a paging controller,
 * a snapshot list, seven MutableState holders, five read-only State values, three callbacks, a
 * flag and a count. On invoke it passes all of them, in the same order, to MembersScreen with the
 * current composer. Because the values are captured, a recomposition redraws the screen from the
 * same state objects. Writes to those objects come from the screen and callbacks, not from this
 * class.
 */
package home;

import androidx.compose.runtime.Composer;

import app.paging4.PagingController;

import app.ui2.MembersScreenKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Several fields share the MutableState and State types, so swapping two still compiles; keep the field,
 * constructor and MembersScreen parameter orders aligned.
 */
public final class HomeScreenContent implements Function2 {

    /**
     * The paging source of the list, passed through unchanged.
     */
    public final PagingController pagingController;
    public final SnapshotStateList color;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    /**
     * Zero-argument callback. It sits between fifthState and sixthState in the parameter order
     * that MembersScreen expects.
     */
    public final Function0 onAction;
    public final MutableState sixthState;
    /**
     * Single-argument selection callback, placed after sixthState in that order.
     */
    public final Function1 onSelect;
    public final boolean flag;
    public final Function0 onSecondAction;
    public final int count;
    public final State firstValue;
    public final MutableState seventhState;
    public final State secondValue;
    public final State thirdValue;
    public final State fourthValue;
    public final State fifthValue;

    /**
     * The trailing int is not stored, so it has no effect on the later call.
     */
    public HomeScreenContent(PagingController pagingController, SnapshotStateList color, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, Function0 onAction, MutableState sixthState, Function1 onSelect, boolean z, Function0 onSecondAction, int i, State firstValue, MutableState seventhState, State secondValue, State thirdValue, State fourthValue, State fifthValue, int i2) {
        this.pagingController = pagingController;
        this.color = color;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.onAction = onAction;
        this.sixthState = sixthState;
        this.onSelect = onSelect;
        this.flag = z;
        this.onSecondAction = onSecondAction;
        this.count = i;
        this.firstValue = firstValue;
        this.seventhState = seventhState;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A fixed flags value is passed rather than flags derived from obj2, so every invocation
        // uses the same change information.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(920347015);
        MembersScreenKt.MembersScreen(this.pagingController, this.color, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.onAction, this.sixthState, this.onSelect, this.flag, this.onSecondAction, this.count, this.firstValue, this.seventhState, this.secondValue, this.thirdValue, this.fourthValue, this.fifthValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
