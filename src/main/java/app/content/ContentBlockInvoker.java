/*
 * Deferred callback that redraws ActionButtonContent with the stored value, modifier, flag and
 * action. It takes the Composer from the first argument and ignores the second.
 */
package app.content;

import app.functions.Callback2;
import app.functions.NoArgAction;
import app.ui2.ActionButton;
import common.Unit;
import modifier.LayoutModifier;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ContentBlockInvoker implements Callback2 {
    public final int value;

    public final LayoutModifier modifier;

    public final boolean flag;

    public final NoArgAction action;

    public final int changed;

    public final int defaults;

    /**
     * The fields are stored in constructor order, so callers pass changed before defaults.
     */
    public ContentBlockInvoker(int i, LayoutModifier layoutModifier, boolean z, NoArgAction noArgAction, int i2, int i3) {
        this.value = i;
        this.modifier = layoutModifier;
        this.flag = z;
        this.action = noArgAction;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override // app.functions.Callback2
    public final Object invoke(Object obj, Object obj2) {
        // Only changed gets bit 0 set and goes through updateChangedFlags; defaults is passed on
        // unchanged.
        ActionButton.ActionButtonContent(this.value, this.modifier, this.flag, this.action, (Composer) obj, ComposerUtils.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
