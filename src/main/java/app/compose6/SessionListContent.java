/*
 * Captures a Modifier, a long id, two State values, two Function0 callbacks and a changed bit
 * mask. When it is invoked with a Composer, it forwards them to InvestorScreens.ScreenModeSwitch
 * in a fixed order. The second invoke argument is only checked, never read.
 */
package app.compose6;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.picker.InvestorScreens;

public final class SessionListContent implements Function2 {
    public final Modifier state;
    public final long sessionId;
    public final State title;
    public final Function0 onClick;
    public final State subtitle;
    public final Function0 onRefresh;
    public final int changed;

    public SessionListContent(Modifier state, long sessionId, State title, Function0 onClick, State subtitle, Function0 onRefresh, int changed) {
        this.state = state;
        this.sessionId = sessionId;
        this.title = title;
        this.onClick = onClick;
        this.subtitle = subtitle;
        this.onRefresh = onRefresh;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = this.changed;
        // changed | 1 forces the lowest bit on before updateChangedFlags: changed 6 gives 7, while 7 stays 7.
        InvestorScreens.ScreenModeSwitch(this.state, this.sessionId, this.title, this.onClick, this.subtitle, this.onRefresh, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
