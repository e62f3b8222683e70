package home;

import androidx.compose.runtime.Composer;

import app.paging4.PagingController;

import app.ui2.MembersScreenKt;

import J0.b_2;
import J0.d0_2;
import J0.g1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import T0.p_2;

/**
 * Several fields share the d0_2 and g1_2 types, so swapping two still compiles; keep the field,
 * constructor and MembersScreen parameter orders aligned.
 */
public final class HomeScreenContent implements Function2 {

    public final PagingController pagingController;
    public final p_2 color;
    public final d0_2 firstState;
    public final d0_2 secondState;
    public final d0_2 thirdState;
    public final d0_2 fourthState;
    public final d0_2 fifthState;
    public final Function0 onAction;
    public final d0_2 sixthState;
    public final Function1 onSelect;
    public final boolean flag;
    public final Function0 onSecondAction;
    public final int count;
    public final g1_2 firstValue;
    public final d0_2 seventhState;
    public final g1_2 secondValue;
    public final g1_2 thirdValue;
    public final g1_2 fourthValue;
    public final g1_2 fifthValue;

    public HomeScreenContent(PagingController pagingController, p_2 color, d0_2 firstState, d0_2 secondState, d0_2 thirdState, d0_2 fourthState, d0_2 fifthState, Function0 onAction, d0_2 sixthState, Function1 onSelect, boolean z, Function0 onSecondAction, int i, g1_2 firstValue, d0_2 seventhState, g1_2 secondValue, g1_2 thirdValue, g1_2 fourthValue, g1_2 fifthValue, int i2) {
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
        // The flags are fixed regardless of the caller's second argument.
        int updateChangedFlags = b_2.updateChangedFlags(920347015);
        MembersScreenKt.MembersScreen(this.pagingController, this.color, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.onAction, this.sixthState, this.onSelect, this.flag, this.onSecondAction, this.count, this.firstValue, this.seventhState, this.secondValue, this.thirdValue, this.fourthValue, this.fifthValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
