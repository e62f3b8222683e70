/*
 * Stores the inputs for one of two composables and renders it when invoked with a composer. The
 * kind field is fixed by whichever constructor ran, and it selects the branch. For kind 0 the
 * object keeps a String label and a Modifier2 and draws ChatComponentsKt.SelectableItem. For kind
 * 1 it keeps two further actions and calls a_2.b. The text and secondary fields are typed Object
 * because they hold different types per kind, so invoke casts them back.
 */
package app.compose4;

import app.runtime.Composer;

import app.runtime.ComposerUtils;

import app.ui.modifier.Modifier2;

import app.functions.Callback2;

import app.functions.NoArgAction;

import app.ui2.ChatComponentsKt;

import app.core.Unit;

public final class PlayerControlsContent implements Callback2 {
    public final boolean enabled;
    public final boolean visible;
    public final NoArgAction onClick;
    public final Object text;
    public final Object secondary;
    public final int kind;

    public PlayerControlsContent(String str, boolean z, boolean z2, NoArgAction noArgAction, Modifier2 modifier2, int unused) {
        this.kind = 0;
        this.text = str;
        this.enabled = z;
        this.visible = z2;
        this.onClick = noArgAction;
        this.secondary = modifier2;
    }

    public PlayerControlsContent(boolean z, boolean z2, NoArgAction noArgAction, NoArgAction noArgAction2, NoArgAction noArgAction3, int unused) {
        this.kind = 1;
        this.enabled = z;
        this.visible = z2;
        this.onClick = noArgAction;
        this.text = noArgAction2;
        this.secondary = noArgAction3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // The label, enabled, visible, click action and modifier are forwarded in the order
            // they were captured, with change flags derived from the constant 1.
            case 0:
                String str = (String) this.text;
                Modifier2 modifier2 = (Modifier2) this.secondary;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags = ComposerUtils.updateChangedFlags(1);
                boolean z = this.enabled;
                boolean z2 = this.visible;
                NoArgAction noArgAction = this.onClick;
                ChatComponentsKt.SelectableItem(str, z, z2, noArgAction, modifier2, composer, iUpdateChangedFlags);
                return unit;
            // Any kind other than 0 lands here. Only the second constructor produces such a value
            // (kind 1), and in that case text and secondary hold actions. The flags are derived
            // from the constant 439.
            default:
                NoArgAction noArgAction3 = (NoArgAction) this.text;
                NoArgAction noArgAction4 = (NoArgAction) this.secondary;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags2 = ComposerUtils.updateChangedFlags(439);
                boolean z3 = this.enabled;
                boolean z4 = this.visible;
                NoArgAction noArgAction2 = this.onClick;
                android.support.v4.media.session.a_2.b(z3, z4, noArgAction2, noArgAction3, noArgAction4, composer2, iUpdateChangedFlags2);
                return unit;
        }
    }
}
