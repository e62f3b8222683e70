/*
 * Closure over a MutableState and an enabled flag that, when invoked with a Composer, renders
 * ListScreenKt.ListContent for kind 0 or ImageViews.ImageContent for any other kind, passing
 * updateChangedFlags(1) either way and returning Unit.INSTANCE.
 */
package app.compose.components;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerUtils;
import app.compose.runtime.MutableState;
import app.functions.Callback2;
import app.ui.ImageViews;
import app.ui.ListScreenKt;
import app.util.Unit;

public final class ToggleContent implements Callback2 {

    public final int kind;
    public final MutableState state;
    public final boolean enabled;

    /**
     * Arguments are stored as given, and kind picks the branch again on every call.
     */
    public ToggleContent(MutableState mutableState, boolean enabled, int type, int kind) {
        this.kind = kind;
        this.state = mutableState;
        this.enabled = enabled;
    }

    @Override // app.functions.Callback2
    public final Object invoke(Object val, Object obj2) {
        // The second argument must be an Integer and is checked only by the cast; a non-Integer
        // throws ClassCastException and null throws NullPointerException.
        Composer composer = (Composer) val;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.state;
                boolean enabled = this.enabled;
                ListScreenKt.ListContent(mutableState, enabled, composer, ComposerUtils.updateChangedFlags(1));
                break;
            default:

                MutableState mutableState2 = this.state;
                boolean enabled2 = this.enabled;
                ImageViews.ImageContent(mutableState2, enabled2, composer, ComposerUtils.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
