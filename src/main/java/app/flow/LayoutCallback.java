/*
 * Two-argument composable lambda that renders the held modifier and content with the composer it
 * receives. Kind 0 routes them through CollapsingToolbarScreen.WrapWithBox, and any other kind
 * through LayoutComposables.ShowLayoutContent.
 */
package app.flow;

import app.ui.CollapsingToolbarScreen;

import app.ui2.LayoutComposables;

import composables.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifiers.Modifier2;

import runtime.Composer;
import runtime.ComposerUtils;

public final class LayoutCallback implements Function2 {
    public final int kind;
    public final Modifier2 modifier;
    public final ComposableLambda content;

    public LayoutCallback(Modifier2 modifier, ComposableLambda composableLambda, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.content = composableLambda;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                // Both branches pass the same flags, derived from 49 by mergeFlags.
                int C = ComposerUtils.mergeFlags(49);
                CollapsingToolbarScreen.WrapWithBox(this.modifier, this.content, composer, C);
                break;
            default:
                int C2 = ComposerUtils.mergeFlags(49);
                LayoutComposables.ShowLayoutContent(this.modifier, this.content, composer, C2);
                break;
        }
        return Unit.INSTANCE;
    }
}
