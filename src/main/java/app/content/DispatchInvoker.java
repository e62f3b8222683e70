/*
 * Deferred callback that redraws one of three composables with a stored int and one extra
 * argument, using the Composer passed first. which, the last constructor argument, selects the
 * target.
 */
package app.content;

import app.functions.Callback2;
import app.ui.ReactiveUtils;
import app.ui2.ResourceTexts;
import app.ui2.StyledTextDisplay;
import common.Unit;
import modifier.LayoutModifier;
import runtime.ComposeState;
import runtime.Composer;
import runtime.ComposerUtils;

public final class DispatchInvoker implements Callback2 {
    public final int which;

    public final int value;

    public final Object argument;

    public final int changed;

    /**
     * The parameters map in order to argument, value, changed and which.
     */
    public DispatchInvoker(Object obj, int i, int i2, int i3) {
        this.which = i3;
        this.value = i;
        this.argument = obj;
        this.changed = i2;
    }

    @Override // app.functions.Callback2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.which;
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        int i2 = this.value;
        Object obj3 = this.argument;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                // In cases 0 and 1, argument must be a LayoutModifier. These targets take the
                // flags before the Composer.
                ResourceTexts.ResourceText(i2, updateChangedFlags, composer, (LayoutModifier) obj3);
                break;
            case 1:
                StyledTextDisplay.StyledText(i2, updateChangedFlags, composer, (LayoutModifier) obj3);
                break;
            default:
                // Here argument must be a ComposeState instead; any other type throws
                // ClassCastException.
                ReactiveUtils.StateItem(i2, (ComposeState) obj3, composer, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
