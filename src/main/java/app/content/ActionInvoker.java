/*
 * Deferred redraw callback that stores a button's int value, modifier and click action. When
 * invoked with a Composer, it calls one of two button composables, chosen by which. The second
 * invoke argument is ignored.
 */
package app.content;

import app.functions.Callback2;
import app.functions.NoArgAction;
import app.ui.ReactiveUtils;
import app.ui2.NavigationHelpersKt;
import common.Unit;
import modifier.LayoutModifier;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ActionInvoker implements Callback2 {
    public final int which;

    public final int value;

    public final LayoutModifier modifier;

    public final NoArgAction action;

    public final int changed;

    /**
     * The argument order differs from the field order: i is value, i2 is changed and i3 selects
     * the composable.
     */
    public ActionInvoker(int i, int i2, int i3, NoArgAction noArgAction, LayoutModifier layoutModifier) {
        this.which = i3;
        this.value = i;
        this.modifier = layoutModifier;
        this.action = noArgAction;
        this.changed = i2;
    }

    @Override // app.functions.Callback2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.which;
        // Sets bit 0 of changed before updateChangedFlags, so both calls get that bit forced on.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        int i2 = this.value;
        LayoutModifier layoutModifier = this.modifier;
        NoArgAction noArgAction = this.action;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                NavigationHelpersKt.ActionButton(i2, layoutModifier, noArgAction, composer, updateChangedFlags);
                break;
            default:
                ReactiveUtils.ContentButton(i2, layoutModifier, noArgAction, composer, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
