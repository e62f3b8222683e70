/*
 * Stores a modifier, two no-argument actions and three flags. On invoke, it passes them with the
 * supplied composer to c_2.a in the com.bumptech.glide package, in constructor order.
 */
package app.ui5;

import app.functions.Callback2;
import app.functions.NoArgAction;

import core.Unit;

import modifiers.Modifier2;

import runtime.Composer;
import runtime.ComposerUtils;

public final class ImageContent implements Callback2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean index;
    public final Modifier2 state;
    public final NoArgAction type;
    public final NoArgAction view;

    public ImageContent(Modifier2 modifier2, boolean z, NoArgAction noArgAction, NoArgAction noArgAction2, boolean z2, boolean z3, int changed) {
        this.state = modifier2;
        this.index = z;
        this.type = noArgAction;
        this.view = noArgAction2;
        this.firstFlag = z2;
        this.secondFlag = z3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The changed flags are always updateChangedFlags(1); neither the constructor's changed
        // argument nor the incoming int affects them.
        com.bumptech.glide.c_2.a(this.state, this.index, this.type, this.view, this.firstFlag, this.secondFlag, (Composer) obj, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
