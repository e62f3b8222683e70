/*
 * Pairs an owner, a content value and a padding with a kind set by the constructor used, then
 * forwards them with a Composer. Kind 0 renders OnBoardingContent.OnBoardingPage and kind 1
 * renders NavigationBar.Bar.
 */
package ui.constraints;

import app.agenda.ui.NavigationBar;
import app.functions.Callback2;
import app.ui.OnBoardingContent;
import runtime.Composer;
import runtime.ComposerUtils;
import composable.ComposableLambda;
import modifier.Modifier2;
import java.util.List;
import common.Unit;

public final class ScopedLambda implements Callback2 {
    public final int kind;

    public final Object owner;

    /**
     * Holds a List for kind 0 and a Callback2 for kind 1. In the same way, owner is a Modifier2 or
     * a ComposableLambda.
     */
    public final Object content;

    public final float padding;
    public ScopedLambda(Modifier2 modifier2, float f, List list, int i) {
        this.kind = 0;
        this.owner = modifier2;
        this.padding = f;
        this.content = list;
    }

    @Override // app.functions.Callback2
    public Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                OnBoardingContent.OnBoardingPage((Modifier2) this.owner, this.padding, (List) this.content, composer, ComposerUtils.updateChangedFlags(1));
                break;
            default:
                // Padding is the third argument here, after the two casts, whereas OnBoardingPage
                // takes it second.
                NavigationBar.Bar((ComposableLambda) this.owner, (Callback2) this.content, this.padding, composer, ComposerUtils.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    public ScopedLambda(ComposableLambda composableLambda, Callback2 callback2, float f, int i) {
        this.kind = 1;
        this.owner = composableLambda;
        this.content = callback2;
        this.padding = f;
    }
}
