/*
 * Closure over a MutableState, an enabled flag and a click action. When invoked with a Composer,
 * it passes all three plus that Composer to one of two composables picked by kind. Kind 0 renders
 * SeeMoreLayout.SeeMoreSection and every other value renders ActionButtons.SeeMoreRow, and both
 * paths return Unit.INSTANCE.
 */
package app.compose.components;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerUtils;
import app.compose.runtime.MutableState;
import app.functions.Callback2;
import app.functions.NoArgAction;
import app.ui.ActionButtons;
import app.ui.SeeMoreLayout;
import app.util.Unit;

public final class ButtonContent implements Callback2 {

    public final int kind;
    public final MutableState state;
    public final boolean enabled;
    public final NoArgAction onClick;

    public ButtonContent(MutableState mutableState, boolean enabled, NoArgAction altNoArgAction, int type, int kind) {
        this.kind = kind;
        this.state = mutableState;
        this.enabled = enabled;
        this.onClick = altNoArgAction;
    }

    @Override // app.functions.Callback2
    public final Object invoke(Object val, Object obj2) {
        // The second argument must be an Integer and is otherwise ignored; a non-Integer throws
        // ClassCastException and null throws NullPointerException.
        Composer composer = (Composer) val;
        ((Integer) obj2).getClass();
        // Kind 0 passes updateChangedFlags(385), and any other kind, negatives included, passes
        // updateChangedFlags(1).
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.state;
                boolean enabled = this.enabled;
                NoArgAction onClick = this.onClick;
                SeeMoreLayout.SeeMoreSection(mutableState, enabled, onClick,
                composer, ComposerUtils.updateChangedFlags(385));
                return Unit.INSTANCE;
            default:

                MutableState mutableState2 = this.state;
                boolean enabled2 = this.enabled;
                NoArgAction onClick2 = this.onClick;
                ActionButtons.SeeMoreRow(mutableState2, enabled2, onClick2, composer,
                ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
