/*
 * Defers a call to TimeRangeContent.show with values captured at construction, so the call can run
 * later given only a Composer and an integer.
 */
package ui.constraints;

import app.functions.Callback2;
import app.functions.NoArgAction;
import app.ui.TimeRangeContent;
import runtime.Composer;
import runtime.ComposerUtils;
import modifier.Modifier2;
import common.Unit;

public final class ContentInvoker implements Callback2 {

    public final int index;

    public final Modifier2 state;

    public final long startTime;

    public final long endTime;

    public final NoArgAction snackbarState;

    public final int arg;
    public ContentInvoker(int i, Modifier2 state, long startTime, long endTime, NoArgAction snackbarState, int i2) {
        this.index = i;
        this.state = state;
        this.startTime = startTime;
        this.endTime = endTime;
        this.snackbarState = snackbarState;
        this.arg = i2;
    }

    @Override // app.functions.Callback2
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The captured arg goes through updateChangedFlags with its lowest bit forced on by | 1,
        // so for arg 4 the value sent is 5.
        TimeRangeContent.show(this.index, this.state, this.startTime, this.endTime, this.snackbarState, composer, ComposerUtils.updateChangedFlags(this.arg | 1));
        return Unit.INSTANCE;
    }
}
