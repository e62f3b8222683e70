/*
 * Forwards a Modifier2, a long and an untyped holder to one of two renderers along with a
 * Composer, and the constructor used fixes the kind. Kind 0 calls ArrayHelper.slot with a
 * NoArgAction holder, and kind 1 calls ScaleContent.show with a ScaleProvider holder.
 */
package ui.constraints;

import app.flow.ScaleProvider;
import app.functions.Callback2;
import app.functions.NoArgAction;
import app.ui.ArrayHelper;
import runtime.Composer;
import runtime.ComposerUtils;
import scaling.ScaleContent;
import modifier.Modifier2;
import common.Unit;

public final class SlotLambda implements Callback2 {
    public final int kind;

    /**
     * Cast back in invoke, so its type must match the kind.
     */
    public final Object holder;

    public final Modifier2 state;

    public final long startTime;
    public SlotLambda(Modifier2 modifier2, long j, NoArgAction noArgAction, int i) {
        this.kind = 0;
        this.state = modifier2;
        this.startTime = j;
        this.holder = noArgAction;
    }

    @Override // app.functions.Callback2
    public Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Holder goes last for slot but first for show below, so keep each call's order
                // when changing either branch.
                ArrayHelper.slot(this.state, this.startTime, (NoArgAction) this.holder, composer, ComposerUtils.updateChangedFlags(1));
                break;
            default:
                ScaleContent.show((ScaleProvider) this.holder, this.state, this.startTime, composer, ComposerUtils.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    public SlotLambda(ScaleProvider scaleProvider, Modifier2 modifier2, long j, int i) {
        this.kind = 1;
        this.holder = scaleProvider;
        this.state = modifier2;
        this.startTime = j;
    }
}
