/*
 * Deferred callback that redraws InputField with a text field state, modifier, lazy holder, two
 * ints, a flag, two optional Integer ids and an action. It takes the Composer as its first
 * argument and ignores the second.
 */
package app.content;

import app.functions.Callback2;
import app.functions.NoArgAction;
import app.locale.LazyHolder;
import app.ui2.TextFieldHelpersKt;
import common.Unit;
import modifier.LayoutModifier;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ToolbarInvoker implements Callback2 {
    public final int changed;
    public final int defaults;
    public final boolean flag;
    public final int first;
    public final int second;

    public final Integer firstId;

    public final Integer secondId;

    public final NoArgAction action;

    public final TextFieldState textFieldState;

    public final LayoutModifier modifier;

    public final LazyHolder lazyHolder;

    /**
     * The parameters map in order: i to first, i2 to second, z to flag, num and num2 to the ids,
     * i3 to changed and i4 to defaults.
     */
    public ToolbarInvoker(TextFieldState textFieldState, LayoutModifier layoutModifier, LazyHolder lazyHolder, int i, int i2, boolean z, Integer num, Integer num2, NoArgAction noArgAction, int i3, int i4) {
        this.textFieldState = textFieldState;
        this.modifier = layoutModifier;
        this.lazyHolder = lazyHolder;
        this.flag = z;
        this.first = i;
        this.second = i2;
        this.firstId = num;
        this.secondId = num2;
        this.action = noArgAction;
        this.changed = i3;
        this.defaults = i4;
    }

    @Override // app.functions.Callback2
    public final Object invoke(Object obj, Object obj2) {
        // changed has bit 0 forced on before updateChangedFlags, while defaults is passed as
        // stored.
        TextFieldHelpersKt.InputField(this.textFieldState, this.modifier, this.lazyHolder, this.first, this.second, this.flag, this.firstId, this.secondId, this.action, (Composer) obj, ComposerUtils.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
